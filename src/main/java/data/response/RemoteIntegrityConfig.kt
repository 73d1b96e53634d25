/*
 * Pairs app and image integrity settings, and either part may be null when its key is absent.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class RemoteIntegrityConfig(
    @SerializedName("app") val integrityAppConfig: RemoteIntegrityAppConfig?,
    @SerializedName("image") val integrityImageConfig: RemoteIntegrityImageConfig?
)
