/*
 * Gson fills five float size settings; the margins key fills margin, and the other snake_case keys
 * fill their camelCase properties.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DocumentSizeOptions(
    @SerializedName("margins")
    val margin: Float,
    @SerializedName("min_size")
    val minSize: Float,
    @SerializedName("new_size")
    val newSize: Float,
    @SerializedName("mean_ratio")
    val meanRatio: Float,
    @SerializedName("max_delta")
    val maxDelta: Float
)
