/*
 * Gson reads float lower and upper mean thresholds from min_mean_threshold and max_mean_threshold.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class DocumentLightnessOptions(
    @SerializedName("min_mean_threshold")
    val minMeanThreshold: Float,
    @SerializedName("max_mean_threshold")
    val maxMeanThreshold: Float
)
