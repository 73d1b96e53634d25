/*
 * Declares the analytics screen name string reported for the package delivery activity.
 */
package com.rendatix.driverapp.order.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class PackageDeliveryAnalyticsEvents(override val value: String): AnalyticsScreenEvent {
    PACKAGE_DELIVERY_ACTIVITY("packagedeliveryactivity")
}
