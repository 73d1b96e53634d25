/*
 * Gson reads the JSON enabled boolean into isEnabled.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DigitalDocumentFlag(
    @SerializedName("enabled")
    val isEnabled: Boolean
)
