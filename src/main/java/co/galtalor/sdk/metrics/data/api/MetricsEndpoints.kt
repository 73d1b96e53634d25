/*
 * POSTs a session's flow events to metrics/events, with the auth key in Authorization and the
 * general metrics in x-general-metrics. The returned Call sends nothing until it is executed or
 * enqueued.
 */
package co.galtalor.sdk.metrics.data.api

import co.galtalor.sdk.metrics.domain.entities.BehaviorMetricsBody
import co.galtalor.sdk.metrics.domain.entities.MetricsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MetricsEndpoints {
    @POST("metrics/events")
    fun sendEvent(
        @Header("Authorization") authKey: String,
        @Header("x-general-metrics") generalMetrics: String,
        @Body body: BehaviorMetricsBody
    ): Call<MetricsResponse>
}
