/*
 * Analytics event for a failed order status fetch, carrying its event name string.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class OrderPendingPointsAnalyticsEvents(override val value: String) : AnalyticsEvent {
    ORDER_GET_STATUS_FAILED("order_get_status_failed")
}
