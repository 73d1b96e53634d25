/*
 * Analytics screen event with one constant, reported under the value order_pending_points.
 */
package com.rendatix.driverapp.features.pendingpoints

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class OrderPendingPointsScreenEvents(override val value: String) :
    AnalyticsScreenEvent {
    ORDER_PENDING_POINTS("order_pending_points");
}
