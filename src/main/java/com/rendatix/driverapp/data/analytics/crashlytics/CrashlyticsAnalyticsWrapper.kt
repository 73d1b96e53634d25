/*
 * Forwards analytics calls to the Crashlytics core: user properties become identity fields and
 * custom keys, and events become log lines. For an event, the caller's lambda first fills a
 * CrashlyticsAnalyticsPropertyBuilder. Then a header line is logged, then one "key: value" line
 * per pair in insertion order, then a footer line.
 */
package com.rendatix.driverapp.data.analytics.crashlytics

import android.app.Activity
import com.crashlytics.android.Crashlytics
import com.rendatix.driverapp.data.analytics.AnalyticsEvent
import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.analytics.AnalyticsScreenEvent
import com.rendatix.driverapp.data.analytics.AnalyticsUserProperties
import com.rendatix.driverapp.data.analytics.UserPropertiesEnum

internal class CrashlyticsAnalyticsWrapper(private val analytics: Crashlytics) : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
        with(analytics.core) {
            setUserIdentifier(userProperties.id)
            setUserName(userProperties.name)
            setUserEmail(userProperties.email)
            // The driver key reuses the id, so it always equals the user identifier set above.
            setString(UserPropertiesEnum.DRIVER_PK.value, userProperties.id)
            setString(UserPropertiesEnum.ACTING_CITY.value, userProperties.actingCity)
            setString(UserPropertiesEnum.TRANSPORT_TYPE.value, userProperties.transportType)
            setString(UserPropertiesEnum.OPERATION_STATUS.value, userProperties.operationStatus)
        }
    }

    /**
     * Passes null to each of the seven fields that setProperties sets.
     */
    override fun logout() {
        with(analytics.core) {
            setUserIdentifier(null)
            setUserName(null)
            setUserEmail(null)
            setString(UserPropertiesEnum.DRIVER_PK.value, null)
            setString(UserPropertiesEnum.ACTING_CITY.value, null)
            setString(UserPropertiesEnum.TRANSPORT_TYPE.value, null)
            setString(UserPropertiesEnum.OPERATION_STATUS.value, null)
        }
    }

    override fun trackEvent(event: AnalyticsEvent, propertyBuilder: (AnalyticsFacade.Builder) -> Unit) {

        val propertyBuilderResult = CrashlyticsAnalyticsPropertyBuilder()

        // The lambda must run before any logging so the pairs exist; if it throws, nothing is
        // logged for this event.
        propertyBuilder.invoke(propertyBuilderResult)

        analytics.core.log(" ----------------- Event: ${event.value} ----------------- ")

        propertyBuilderResult.build().forEach {
            analytics.core.log("${it.first}: ${it.second}")
        }

        analytics.core.log(" ----------------- End Event: ${event.value} ----------------- ")
    }

    override fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String) {
        // Logs a single marker line with the screen name and no matching end line.
        analytics.core.log(" ----------------- ScreenEvent:${event.value} ----------------- ")
    }
}
