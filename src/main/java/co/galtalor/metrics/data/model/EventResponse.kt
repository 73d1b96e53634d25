package co.galtalor.metrics.data.model

import co.galtalor.metrics.Event
import com.google.gson.annotations.SerializedName

/**
 * Wire body of a metric event.
 */
data class EventResponse(@SerializedName("event") val eventMap: Event)
