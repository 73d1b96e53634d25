/*
 * Driver attributes that setProperties forwards to every registered backend; only actingCity may
 * be null.
 */
package com.rendatix.driver.base.report.analytics

data class AnalyticsUserProperties(val id: String,
                                   val actingCity: String?,
                                   val transportType: String,
                                   val operationStatus: String,
                                   val name: String,
                                   val email: String,
                                   val productVersion: String)
