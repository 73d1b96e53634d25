/*
 * Gives the app access to the incident endpoints. The three REST calls go straight to the Retrofit
 * interface and return its Deferred responses. The two GraphQL mutations are built here and run
 * through ApolloWrapper, inside coroutines this class starts itself. Those coroutines run in the
 * io context from CoroutineContextObject.coroutineProvider, combined with one SupervisorJob that
 * every mutation shares. Failures inside a mutation reach the caller only when it awaits the
 * returned Deferred.
 */
package com.rendatix.driver.incident.data

import apollo.incident.AddIncidentMessageMutation
import apollo.incident.RequestInterventionToCxMutation
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.incident.data.model.rest.CreateIncidentBody
import com.rendatix.driver.incident.data.model.rest.IncidentCreateResponse
import com.rendatix.driver.incident.data.model.rest.IncidentReportStatusResponse
import com.rendatix.driver.incident.data.model.rest.ResolveIncidentBody
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import retrofit2.HttpException
import retrofit2.Response

@DebugOpenClass
class IncidentClient @Inject constructor(private val restClient: IncidentRestClientInterface,
        private val apolloWrapper: ApolloWrapper): CoroutineScope{

    /**
     * This is the parent of every mutation coroutine started here. Because it is a supervisor, a
     * failed mutation leaves the job and the other running mutations untouched.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.io + job

    @Throws(HttpException::class, IOException::class)
    fun createIncident(orderId: String,
                       body: CreateIncidentBody) : Deferred<Response<IncidentCreateResponse>> =
            restClient.createIncident(orderId,body)

    @Throws(HttpException::class, IOException::class)
    fun checkReportStatus(orderId: Int,reportId: String)
            : Deferred<Response<IncidentReportStatusResponse>> =
            restClient.checkReportStatus(orderId,reportId)

    @Throws(HttpException::class, IOException::class)
    fun resolveIncident(orderId: Int,body: ResolveIncidentBody) : Deferred<Response<Void>> =
            restClient.resolveIncident(orderId,body)

    @Throws(GraphQLException::class)
    fun addIncidentMessage(incidentId: Int,message: String) =
        async {
            // The !! turns a null result from the wrapper into a NullPointerException. That
            // exception is held in the Deferred and thrown when the caller awaits it;
            // requestCXIntervention below does the same.
            apolloWrapper.mutation(AddIncidentMessageMutation.builder()
                    .pk(incidentId)
                    .message(message)
                    .build())!!
        }

    @Throws(GraphQLException::class)
    fun requestCXIntervention(incidentId: Int) =
            async {
                apolloWrapper.mutation(RequestInterventionToCxMutation.builder()
                        .pk(incidentId)
                        .build())!!
            }
}
