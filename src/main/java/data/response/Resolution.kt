/*
 * Resolution settings holding only the "crlv" entry, typed as Crlv.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class Resolution(
    @SerializedName("crlv") val crlv: Crlv
)
