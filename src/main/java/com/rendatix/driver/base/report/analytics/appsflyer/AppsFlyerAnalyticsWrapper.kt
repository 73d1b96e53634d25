/*
 * Adapts the app's analytics facade onto the AppsFlyer SDK, so callers log users, events and
 * screens without touching AppsFlyerLib directly. setProperties links later events to the driver,
 * trackEvent turns the facade's builder lambda into an event value map, and screen views become
 * ordinary named events.
 */
package com.rendatix.driver.base.report.analytics.appsflyer

import android.app.Activity
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.rendatix.driver.base.report.analytics.AnalyticsEvent
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.report.analytics.UserPropertiesEnum

private const val SCREEN_EVENT_PREFIX = "screen_"

class AppsFlyerAnalyticsWrapper(private val context: Context, private val analytics: AppsFlyerLib) : AnalyticsFacade.Analytics {
    override fun setProperties(userProperties: AnalyticsUserProperties) {
        with(userProperties) {
            // The driver id serves as the customer user id and is also repeated in the additional
            // data below.
            analytics.setCustomerUserId(id)
            // Keys come from UserPropertiesEnum values and the map allows null values, so missing
            // user fields are still sent as keys.
            analytics.setAdditionalData(hashMapOf<String, Any?>().apply {
                put(UserPropertiesEnum.DRIVER_PK.value, id)
                put(UserPropertiesEnum.ACTING_CITY.value, actingCity)
                put(UserPropertiesEnum.TRANSPORT_TYPE.value, transportType)
                put(UserPropertiesEnum.OPERATION_STATUS.value, operationStatus)
            })
        }
    }

    override fun logout() {
        // Only the customer user id is cleared; additional data set by setProperties is left as it
        // was.
        analytics.setCustomerUserId(null)
    }

    override fun trackEvent(event: AnalyticsEvent, propertyBuilder: AnalyticsFacade.Builder.() -> Unit) {
        // A fresh builder per call, so properties never leak from one event to the next.
        analytics.trackEvent(context, event.value, AppsFlyerAnalyticsPropertyBuilder().apply {
            propertyBuilder.invoke(this)
        }.build())
    }

    override fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String) {
        // Sent as a prefixed event with no values, e.g. an event value of "home" is tracked as
        // "screen_home".
        analytics.trackEvent(context, "$SCREEN_EVENT_PREFIX${event.value}", null)
    }
}
