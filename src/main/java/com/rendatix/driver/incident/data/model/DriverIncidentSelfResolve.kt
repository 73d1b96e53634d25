/*
 * Tells whether self-resolution is allowed, false by default, with an optional reason for a
 * denial.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverIncidentSelfResolve(
    @SerializedName("is_allowed") val isAllowed: Boolean = false,
    @SerializedName("denied_reason") val deniedReason: String? = null
) : Serializable
