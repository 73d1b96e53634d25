/*
 * Gson shapes for the metrics calls: a session's event list sent as the body, and the success flag
 * the crash-log sender checks before deleting its stored log.
 */
package co.galtalor.sdk.metrics.domain.entities

import co.galtalor.sdk.metrics.events.GaltalorEvent
import com.google.gson.annotations.SerializedName

data class BehaviorMetricsBody(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("events") val events: List<GaltalorEvent>
)

data class MetricsResponse(@SerializedName("success") val success: Boolean)
