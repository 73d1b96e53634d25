/*
 * Push payload: the JSON key _code fills code, and message holds incident JSON as text that
 * DriverIncidentDeserializer parses.
 */
package com.rendatix.driver.incident.data.model.push

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.rendatix.driver.incident.data.model.DriverIncident

data class DriverIncidentPush(
    @SerializedName("_code")
    val code: String? = null,
    val title: String? = null,
    @JsonAdapter(DriverIncidentDeserializer::class)
    val message: DriverIncident? = null
)
