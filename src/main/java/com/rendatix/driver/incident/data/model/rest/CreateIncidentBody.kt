/*
 * Body holding a task id, a root cause code serialized as root_cause_code, and string coordinates.
 */
package com.rendatix.driver.incident.data.model.rest

import com.google.gson.annotations.SerializedName

data class CreateIncidentBody(
    val task: Long,

    @SerializedName("root_cause_code")
    val rootCauseCode: String,

    val position: PositionBody
) {
    data class PositionBody(
        val latitude: String,
        val longitude: String
    )
}
