/*
 * Screen event for AnalyticsFacade.trackScreenEvent, identified and logged by its string value.
 */
package com.rendatix.driverapp.data.analytics

interface AnalyticsScreenEvent {
    val value: String
}
