/*
 * Identifies the app that sent the event by its id, version and name, as Gson-mapped strings.
 */
package co.galtalor.metrics.data.model.technical.properties

import com.google.gson.annotations.SerializedName

data class PropertiesOrganizationResponse(
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("app_version")
    val appVersion: String = "",
    @SerializedName("app_name")
    val appName: String = ""
)
