/*
 * Retrofit endpoint that POSTs one serialized EventResponse to metrics/technical, sending auth
 * unchanged as the Authorization header.
 */
package co.galtalor.metrics.data.api

import co.galtalor.metrics.data.model.EventResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SendMetricEvent {
    @POST("metrics/technical")
    suspend fun sendEvent(@Header("Authorization") auth: String, @Body eventResponse: EventResponse)
}
