/*
 * Mirrors analytics calls into Firebase Crashlytics so they appear alongside crash reports.
 * setProperties records the user id and each user field as a custom key, and logout overwrites the
 * same keys with empty strings. Events and screen events are written as log lines rather than sent
 * as analytics.
 */
package com.rendatix.driver.base.report.analytics.crashlytics

import android.app.Activity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rendatix.driver.base.report.analytics.AnalyticsEvent
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.report.analytics.UserPropertiesEnum.*

class CrashlyticsAnalyticsWrapper(
    private val analytics: FirebaseCrashlytics,
) : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
        analytics.run {
            setUserId(userProperties.id)
            setCustomKey(DRIVER_PK.value, userProperties.id)
            // A null acting city is stored as an empty string.
            setCustomKey(ACTING_CITY.value, userProperties.actingCity ?: "")
            setCustomKey(TRANSPORT_TYPE.value, userProperties.transportType)
            setCustomKey(OPERATION_STATUS.value, userProperties.operationStatus)
            setCustomKey(PRODUCT_VERSION.value, userProperties.productVersion)
        }
    }

    override fun logout() {
        // Keys are blanked rather than removed, covering the same set that setProperties writes.
        analytics.setUserId("")
        analytics.setCustomKey(DRIVER_PK.value, "")
        analytics.setCustomKey(ACTING_CITY.value, "")
        analytics.setCustomKey(TRANSPORT_TYPE.value, "")
        analytics.setCustomKey(OPERATION_STATUS.value, "")
        analytics.setCustomKey(PRODUCT_VERSION.value, "")
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        propertyBuilder: (AnalyticsFacade.Builder) -> Unit
    ) {
        val builder = CrashlyticsAnalyticsPropertyBuilder()
        // The builder is filled before any log line is written, so if the lambda throws, no
        // partial event block is logged.
        propertyBuilder.invoke(builder)
        analytics.log(" ----------------- Event: ${event.value} ----------------- ")
        // Each property becomes one "key: value" line between the start and end markers, in
        // insertion order.
        builder.build().forEach { pair ->
            analytics.log("${pair.first}: ${pair.second}")
        }
        analytics.log(" ----------------- End Event: ${event.value} ----------------- ")
    }

    override fun trackScreenEvent(
        activity: Activity,
        event: AnalyticsScreenEvent,
        screenClassOverride: String,
    ) {
        analytics.log(" ----------------- ScreenEvent:${event.value} ----------------- ")
    }
}
