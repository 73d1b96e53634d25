/*
 * Wraps RemoteConfig under the "remote_configs" key of the response body.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class RemoteConfigResponsePayload(
    @SerializedName("remote_configs") val remoteConfig: RemoteConfig
)
