/*
 * Gson reads enabled into isEnable and time_to_trigger into integer triggerTime.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DocumentFallbackSettings(
    @SerializedName("enabled")
    val isEnable: Boolean,
    @SerializedName("time_to_trigger")
    val triggerTime: Int
)
