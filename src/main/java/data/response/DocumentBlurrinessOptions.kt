/*
 * Holds one float threshold that Gson reads from the threshold key.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DocumentBlurrinessOptions(
    @SerializedName("threshold")
    val threshold: Float
)
