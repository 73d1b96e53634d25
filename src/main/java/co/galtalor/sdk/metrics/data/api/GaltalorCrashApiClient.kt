/*
 * Declares the crash-log upload as a POST to crash-logs with a string map body, and gets its
 * implementation from GaltalorApiClient.
 */
package co.galtalor.sdk.metrics.data.api

import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.metrics.domain.entities.MetricsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CrashLogsEndpoints {
    @POST("crash-logs")
    fun sendCrashLog(@Body crashLog: Map<String, String>): Call<MetricsResponse>
}

object GaltalorCrashApiClient {
    fun getEndpoints(): CrashLogsEndpoints = GaltalorApiClient.create()
}
