/*
 * Pairs a session id with quality readings and nullable technical metrics, which Gson serializes
 * under the JSON key "technical".
 */
package co.galtalor.sdk.metrics.data

import co.galtalor.toolkit.core.GeneralMetrics
import com.google.gson.annotations.SerializedName

data class OpenCVQualityPayload(
    @SerializedName("technical")
    val technicalData: GeneralMetrics?,
    val opencvData: OpenCVQualityIndicators,
    val sessionId: String,
)
