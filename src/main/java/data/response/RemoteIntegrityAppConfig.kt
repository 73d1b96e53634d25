/*
 * App-level integrity switch plus a project number, read as a Long.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class RemoteIntegrityAppConfig(
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("project") val projectNumber: Long
)
