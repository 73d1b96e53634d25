/*
 * Holds user and device properties read from or written to JSON by Gson, each snake_case key
 * mapped to a string field that defaults to empty.
 */
package co.galtalor.metrics.data.model.technical.properties

import com.google.gson.annotations.SerializedName

data class PropertiesUserResponse(

    @SerializedName("browser")
    val browser: String = "",

    @SerializedName("os")
    val os: String = "",

    @SerializedName("user_external_id")
    val userExternalId: String = "",

    @SerializedName("device_id")
    val deviceId: String = "",

    @SerializedName("device_name")
    val deviceName: String = "",

    @SerializedName("connection_type")
    val connectionType: String = ""
)
