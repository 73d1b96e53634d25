/*
 * Event passed to AnalyticsFacade.trackEvent, identified and logged by its string value.
 */
package com.rendatix.driverapp.data.analytics

interface AnalyticsEvent {
    val value: String
}
