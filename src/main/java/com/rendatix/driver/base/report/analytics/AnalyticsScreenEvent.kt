/*
 * Screen-view contract whose value is logged and passed through trackScreenEvent.
 */
package com.rendatix.driver.base.report.analytics

interface AnalyticsScreenEvent {
    val value: String
}
