/*
 * Holds app and device details that Gson serializes under snake_case keys as the filters object of
 * RemoteConfigRequestPayload.
 */
package data.request

import com.google.gson.annotations.SerializedName

/**
 * osPlatform defaults to "android"; connectionType is written under the request_type key.
 */
data class Filters(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("device_platform")
    val osPlatform: String = "android",
    @SerializedName("device_brand")
    val deviceBrand: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("sdk_version")
    val sdkVersion: String,
    @SerializedName("request_type")
    val connectionType: String
)
