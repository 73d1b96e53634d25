/*
 * Gson maps four integer minimum and maximum width and height limits from JSON keys matching the
 * property names.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class Crlv(
    @SerializedName("min_width")
    val min_width: Int,
    @SerializedName("min_height")
    val min_height: Int,
    @SerializedName("max_width")
    val max_width: Int,
    @SerializedName("max_heigth")
    val max_heigth: Int
)
