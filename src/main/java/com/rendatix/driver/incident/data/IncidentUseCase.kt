/*
 * Exposes incident actions by awaiting IncidentClient's calls inside coroutines started from the
 * BaseUseCase scope, then unwrapping their results. Each method returns a new Deferred, so errors
 * from the client or from a null unwrap are thrown when the caller awaits it.
 */
package com.rendatix.driver.incident.data

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.incident.data.model.rest.ResolveIncidentBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.async
import retrofit2.HttpException

@DebugOpenClass
class IncidentUseCase @Inject constructor(private val client: IncidentClient): BaseUseCase(){


    @Throws(HttpException::class, IOException::class)
    fun checkReportStatus(orderId: Int,reportId: String) = async {
        // body() is null when Retrofit parsed no body, as with a non-2xx reply, and the !! then
        // fails with a NullPointerException.
        client.checkReportStatus(orderId,reportId).await().body()!!
    }

    @Throws(HttpException::class, IOException::class)
    fun closeIncident(orderId: Int,
                      reportId: String,
                      message: String = "") = async {
        // Returns the raw Response and leaves the status check to the caller.
        client.resolveIncident(orderId, ResolveIncidentBody(reportId,message)).await()
    }

    @Throws(GraphQLException::class)
    fun addIncidentMessage(incidentId: Int,message: String) = async {
        // The !! fails if the mutation data has no addIncidentMessage field.
        client.addIncidentMessage(incidentId,message).await().addIncidentMessage()!!
    }

    @Throws(GraphQLException::class)
    fun requestCXIntervention(incidentId: Int) = async {
        client.requestCXIntervention(incidentId).await().requestInterventionToCx()!!
    }

}
