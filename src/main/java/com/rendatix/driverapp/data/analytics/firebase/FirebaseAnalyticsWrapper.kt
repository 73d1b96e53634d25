/*
 * Sends analytics calls to Firebase Analytics. setProperties sets the user id and four user
 * properties keyed by UserPropertiesEnum values. trackEvent logs each event with a Bundle filled
 * by the caller's lambda through a FirebaseAnalyticsPropertyBuilder. trackScreenEvent sets the
 * current screen and also logs a prefixed event.
 */
package com.rendatix.driverapp.data.analytics.firebase

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendatix.driverapp.data.analytics.AnalyticsEvent
import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.analytics.AnalyticsScreenEvent
import com.rendatix.driverapp.data.analytics.AnalyticsUserProperties
import com.rendatix.driverapp.data.analytics.UserPropertiesEnum

internal class FirebaseAnalyticsWrapper(private val analytics: FirebaseAnalytics) : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
        analytics.run {
            setUserId(userProperties.id)
            setUserProperty(UserPropertiesEnum.DRIVER_PK.value, userProperties.id)
            setUserProperty(UserPropertiesEnum.ACTING_CITY.value, userProperties.actingCity)
            setUserProperty(UserPropertiesEnum.TRANSPORT_TYPE.value, userProperties.transportType)
            setUserProperty(UserPropertiesEnum.OPERATION_STATUS.value, userProperties.operationStatus)
        }
    }

    override fun logout() {
        // Only the user id is reset here; this method does not clear the four user properties set
        // in setProperties.
        analytics.setUserId(null)
    }

    override fun trackEvent(event: AnalyticsEvent, propertyBuilder: (AnalyticsFacade.Builder) -> Unit) {
        val propertyBuilderResult = FirebaseAnalyticsPropertyBuilder()
        propertyBuilder.invoke(propertyBuilderResult)
        analytics.logEvent(event.value, propertyBuilderResult.build())
    }

    override fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String) {
        analytics.setCurrentScreen(activity, event.value, screenClassOverride)
        // A screen named "trip" also logs an event named "screen_trip" with no parameters.
        analytics.logEvent("$SCREEN_EVENT_PREFIX${event.value}", null)
    }
}

private const val SCREEN_EVENT_PREFIX = "screen_"
