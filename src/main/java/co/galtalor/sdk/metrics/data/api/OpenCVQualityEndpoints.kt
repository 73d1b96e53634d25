/*
 * POSTs an OpenCVQualityPayload to metrics/opencv with the general metrics header. Because it is
 * suspend with no return value, it runs in a coroutine and yields no response data.
 */
package co.galtalor.sdk.metrics.data.api

import co.galtalor.sdk.metrics.data.OpenCVQualityPayload
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OpenCVQualityEndpoints {
    @POST("metrics/opencv")
    suspend fun registerOpenCVInfos(
        @Header("x-general-metrics") generalMetrics: String,
        @Body payload: OpenCVQualityPayload
    )
}
