/*
 * Pairs an optional public description with a numeric resolution code that defaults to 0.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

data class DriverIncidentResolution(
    @SerializedName("public_description") val publicDescription: String? = null,
    @SerializedName("resolution_code") val resolutionCode: Int = 0
)
