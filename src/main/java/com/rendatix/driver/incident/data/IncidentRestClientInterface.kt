/*
 * Retrofit declarations for an itinerary's driver-incident resource, all on one path keyed by the
 * order id. GET reads a report's status, POST creates a report and DELETE resolves it. Each
 * returns a Deferred of the full Response, so the caller also sees the status code.
 */
package com.rendatix.driver.incident.data

import com.rendatix.driver.incident.data.model.rest.CreateIncidentBody
import com.rendatix.driver.incident.data.model.rest.IncidentCreateResponse
import com.rendatix.driver.incident.data.model.rest.IncidentReportStatusResponse
import com.rendatix.driver.incident.data.model.rest.ResolveIncidentBody
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IncidentRestClientInterface {

    @Headers("Content-Type: application/json")
    @GET("itinerary/{order_id}/driver-incident")
    fun checkReportStatus(@Path("order_id") orderId: Int,
                                @Query("incident") reportId: String)
            : Deferred<Response<IncidentReportStatusResponse>>

    @Headers("Content-type: application/json")
    @POST("itinerary/{order_id}/driver-incident")
    fun createIncident(@Path("order_id") orderId: String,
                       @Body data: CreateIncidentBody)
            : Deferred<Response<IncidentCreateResponse>>

    @Headers("Content-type: application/json")
    @HTTP(method = "DELETE", path = "itinerary/{order_id}/driver-incident", hasBody = true)
    fun resolveIncident(@Path("order_id") orderId: Int,
                        @Body data: ResolveIncidentBody)
            : Deferred<Response<Void>>
}
