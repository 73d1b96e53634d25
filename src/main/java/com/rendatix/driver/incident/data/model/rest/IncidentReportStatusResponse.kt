/*
 * Response wrapper whose JSON array objects is read into DriverIncident elements.
 */
package com.rendatix.driver.incident.data.model.rest

import com.google.gson.annotations.SerializedName
import com.rendatix.driver.incident.data.model.DriverIncident

data class IncidentReportStatusResponse(
    @SerializedName("objects")
    val objects: Array<DriverIncident>
)
