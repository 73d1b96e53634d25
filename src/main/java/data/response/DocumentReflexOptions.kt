/*
 * Four float settings that Gson reads from the threshold, min_area, max_dist and inside_docs JSON
 * keys.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DocumentReflexOptions(
    @SerializedName("threshold")
    val threshold: Float,
    @SerializedName("min_area")
    val minArea: Float,
    @SerializedName("max_dist")
    val maxDist: Float,
    @SerializedName("inside_docs")
    val insideDocs: Float
)
