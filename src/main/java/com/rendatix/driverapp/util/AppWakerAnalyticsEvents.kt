/*
 * Analytics event recorded when an order is denied, reported as a string.
 */
package com.rendatix.driverapp.util

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class AppWakerAnalyticsEvents(override val value: String) : AnalyticsEvent {
    ORDER_DENIED("order_denied")
}
