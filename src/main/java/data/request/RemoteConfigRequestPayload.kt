/*
 * Wraps Filters so Gson emits them under a single filters key.
 */
package data.request

import com.google.gson.annotations.SerializedName

data class RemoteConfigRequestPayload(
    @SerializedName("filters")
    val filters: Filters
)
