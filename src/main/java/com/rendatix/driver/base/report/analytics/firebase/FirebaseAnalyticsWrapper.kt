/*
 * Sends analytics to Firebase Analytics. setProperties sets the user id and each user field as a
 * user property, and trackEvent builds the event's parameters through a
 * FirebaseAnalyticsPropertyBuilder before logging. A screen view both sets the current screen and
 * logs a separate prefixed event.
 */
package com.rendatix.driver.base.report.analytics.firebase

import android.app.Activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.rendatix.driver.base.report.analytics.AnalyticsEvent
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.report.analytics.UserPropertiesEnum.*

private const val SCREEN_EVENT_PREFIX = "screen_"

class FirebaseAnalyticsWrapper(
    private val analytics: FirebaseAnalytics,
) : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
        analytics.run {
            setUserId(userProperties.id)
            setUserProperty(DRIVER_PK.value, userProperties.id)
            setUserProperty(ACTING_CITY.value, userProperties.actingCity)
            setUserProperty(TRANSPORT_TYPE.value, userProperties.transportType)
            setUserProperty(OPERATION_STATUS.value, userProperties.operationStatus)
            setUserProperty(PRODUCT_VERSION.value, userProperties.productVersion)
        }
    }

    override fun logout() {
        // Only the user id is cleared; user properties set by setProperties stay as they were.
        analytics.setUserId(null)
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        propertyBuilder: (AnalyticsFacade.Builder) -> Unit
    ) {
        val builder = FirebaseAnalyticsPropertyBuilder()
        // The lambda fills the builder before build() produces the parameters for logEvent.
        propertyBuilder.invoke(builder)
        analytics.logEvent(event.value, builder.build())
    }

    override fun trackScreenEvent(
        activity: Activity,
        event: AnalyticsScreenEvent,
        screenClassOverride: String,
    ) {
        analytics.setCurrentScreen(activity, event.value, screenClassOverride)
        // For a screen value "home", the logged event is "screen_home", with no parameters.
        analytics.logEvent("$SCREEN_EVENT_PREFIX${event.value}", null)
    }
}
