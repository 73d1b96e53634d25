package co.galtalor.sdk.data.datasources.local

import com.google.gson.annotations.SerializedName

/**
 * The backend's image-integrity challenge: value keys the HMAC of each saved photo, base (when
 * sent) is what goes into the photo's metadata, and code identifies the challenge on upload.
 */
data class Challenge(
    @SerializedName("value") val value: String,
    @SerializedName("base") val base: String? = null,
    @SerializedName("code") val code: String? = null
)
