/*
 * Push-handling analytics event for a driver being activated, keyed by its reported string.
 */
package com.rendatix.driverapp.util.push.pushhandler.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class PushAnalyticsEvents(override val value: String) : AnalyticsEvent {
    DRIVER_WAS_ACTIVATED("driver_was_activated")
}
