/*
 * Gson models the nonce response field and an optional error code.
 */
package co.galtalor.sdk.data.datasources.remote.models

import com.google.gson.annotations.SerializedName

data class IntegrityNonce(
    @SerializedName("nonce") val nonce: String,
    @SerializedName("errorCode") val errorCode: Int? = null
)
