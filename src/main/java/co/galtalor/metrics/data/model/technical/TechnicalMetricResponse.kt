/*
 * Gson-mapped record of one technical metric event, with JSON keys taken from the annotations
 * rather than the Kotlin property names.
 */
package co.galtalor.metrics.data.model.technical

import co.galtalor.metrics.Event
import co.galtalor.metrics.data.model.technical.properties.BasePropertiesResponse
import com.google.gson.annotations.SerializedName

/**
 * Only propertiesSetup is nullable, and the time value stays a raw string.
 */
data class TechnicalMetricResponse(
    @SerializedName("event_name")
    val eventName: String = "",
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("time")
    val timeStamp: String = "",
    @SerializedName("type")
    val eventType: String = "",
    @SerializedName("properties")
    val propertiesSetup: BasePropertiesResponse?
) : Event
