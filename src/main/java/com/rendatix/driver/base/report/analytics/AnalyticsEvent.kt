/*
 * Event contract whose value is logged and passed to each backend.
 */
package com.rendatix.driver.base.report.analytics

interface AnalyticsEvent {
    val value: String
}
