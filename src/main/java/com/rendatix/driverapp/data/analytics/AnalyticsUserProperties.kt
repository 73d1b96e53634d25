/*
 * User profile values that AnalyticsFacade.setProperties forwards to each registered Analytics
 * implementation.
 */
package com.rendatix.driverapp.data.analytics

data class AnalyticsUserProperties (
        val id: String,
        val actingCity: String,
        val transportType: String,
        val operationStatus: String,
        val name: String,
        val email: String
)
