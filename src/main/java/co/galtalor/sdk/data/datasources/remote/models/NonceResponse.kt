/*
 * Gson model for a response that holds only a nonce.
 */
package co.galtalor.sdk.data.datasources.remote.models

import com.google.gson.annotations.SerializedName

data class NonceResponse(
    @SerializedName("nonce") val nonce: String
)
