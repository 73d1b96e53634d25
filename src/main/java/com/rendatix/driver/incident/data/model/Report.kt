/*
 * Incident report state with defaults, so a no-argument Report() is unreported and unskippable.
 */
package com.rendatix.driver.incident.data.model

data class Report(
        val reported: Boolean = false,
        val canSkip: Boolean = false,
        val report: String = "",
        val reportId: String = "",
        val response: String = "",
        val geofenceTicket: Boolean = false
)
