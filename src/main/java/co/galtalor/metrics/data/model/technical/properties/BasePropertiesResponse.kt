/*
 * Groups the organization, user and config blocks that sit under an event's properties key.
 */
package co.galtalor.metrics.data.model.technical.properties

import com.google.gson.annotations.SerializedName

/**
 * All three blocks are declared non-null.
 */
data class BasePropertiesResponse(
    @SerializedName("organization")
    val propertiesOrganization: PropertiesOrganizationResponse,
    @SerializedName("user")
    val propertiesUser: PropertiesUserResponse,
    @SerializedName("config")
    val propertiesConfig: PropertiesConfigResponse
)
