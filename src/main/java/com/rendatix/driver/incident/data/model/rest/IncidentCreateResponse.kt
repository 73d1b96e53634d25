/*
 * Response wrapper whose single incident field holds the DriverIncident.
 */
package com.rendatix.driver.incident.data.model.rest

import com.rendatix.driver.incident.data.model.DriverIncident

data class IncidentCreateResponse(
    val incident: DriverIncident
)
