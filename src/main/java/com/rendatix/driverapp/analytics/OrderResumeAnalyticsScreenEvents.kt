/*
 * Defines the only screen analytics event, which names the order resume screen.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class OrderResumeAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    ORDER_RESUME("order_resume")
}
