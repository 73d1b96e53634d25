/*
 * Wraps a single GraphQL client with callback-style methods for three queries and one mutation.
 * Construction builds an OkHttp client with OkHttpInterceptor right away, while the Apollo client
 * is built lazily on first use from the context's base URL. Each method enqueues its operation and
 * routes transport failures and the first GraphQL error to onError. It passes data to onSuccess
 * and returns a function that suppresses any later callback.
 */
package com.rendatix.driverapp.data.apollo

import android.content.Context
import apollo.DriverNodeQuery
import apollo.RendatixQuery
import apollo.ToggleDriverChoseAttendStartMutation
import apollo.pickupappointment.DriverWithAppointmentQuery
import apollo.type.CustomType
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.legacy.util.BuildUtil
import okhttp3.OkHttpClient

@Deprecated("It is not provided by dagger and worse, it is created on MainApplication class ")
open class Apollo(private val context: Context){

    private val interceptor = OkHttpInterceptor(context)

    private val httpClient : OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

    /**
     * Built on the first query, so BuildUtil.getBaseUrl is read then, not at construction, and the
     * cached client keeps that URL for the rest of this object's life.
     */
    private val apolloClient: ApolloClient by lazy {
        createApolloClient()
    }

    private fun createApolloClient(): ApolloClient {
        val baseUrl = BuildUtil.getBaseUrl(context)
        return ApolloClient.builder()
                .serverUrl(baseUrl + GRAPHQL_URL)
                .okHttpClient(httpClient)
                .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
                .build()
    }

    companion object {
        private const val GRAPHQL_URL = "/graphql"
    }

    // The returned function disposes the call: no callback is delivered afterwards.
    open fun queryTodaySoFar(onSuccess: (RendatixQuery.Data) -> Unit, onError: (GraphQLException) -> Unit): () -> Unit {

        // Captured by both the callback and the returned lambda; setting it does not cancel the
        // network call, it only drops the result when it arrives.
        var isDisposed = false

        apolloClient.query(RendatixQuery.builder().build()).enqueue(object : ApolloCall.Callback<RendatixQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                if (!isDisposed) {
                    onError(GraphQLException(e))
                }
            }

            override fun onResponse(response: Response<RendatixQuery.Data>) {
                if (isDisposed) {
                    return
                }

                if (response.hasErrors()) {
                    // Only the first GraphQL error is reported, any further errors in the same
                    // response are dropped, and onSuccess is not called.
                    onError(GraphQLException(response.errors()[0]))
                    return
                }

                // With no errors the response is assumed to carry data; null data throws inside
                // the callback.
                onSuccess(response.data()!!)
            }

        })

        return { isDisposed = true }
    }

    /**
     * Same dispose-flag pattern as queryTodaySoFar, applied to the driver node query.
     */
    open fun queryDriverNode(onSuccess: (DriverNodeQuery.Data) -> Unit, onError: (GraphQLException) -> Unit): () -> Unit {

        var isDisposed = false

        apolloClient.query(DriverNodeQuery.builder().build()).enqueue(object : ApolloCall.Callback<DriverNodeQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                if (!isDisposed) {
                    onError(GraphQLException(e))
                }
            }

            override fun onResponse(response: Response<DriverNodeQuery.Data>) {
                if (isDisposed) {
                    return
                }

                if (response.hasErrors()) {
                    onError(GraphQLException(response.errors()[0]))
                    return
                }

                onSuccess(response.data()!!)
            }

        })

        return { isDisposed = true }
    }

    /**
     * Same pattern for the appointments query, with the same first-error-only reporting.
     */
    open fun queryDriverAppointments(onSuccess: (DriverWithAppointmentQuery.Data) -> Unit, onError: (GraphQLException) -> Unit): () -> Unit {

        var isDisposed = false

        apolloClient.query(DriverWithAppointmentQuery.builder().build()).enqueue(object : ApolloCall.Callback<DriverWithAppointmentQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                if (!isDisposed) {
                    onError(GraphQLException(e))
                }
            }

            override fun onResponse(response: Response<DriverWithAppointmentQuery.Data>) {
                if (isDisposed) {
                    return
                }

                if (response.hasErrors()) {
                    onError(GraphQLException(response.errors()[0]))
                    return
                }

                onSuccess(response.data()!!)
            }

        })

        return { isDisposed = true }
    }

    /**
     * Sends the start opt-in toggle for a driver; driverId must be non-null, because a null value
     * throws while the mutation is built, before anything is enqueued or a dispose function is
     * returned.
     */
    open fun mutateDriverStartOptIn(driverId: Int?, choseAttendStart: Boolean, onSuccess: (ToggleDriverChoseAttendStartMutation.Data) -> Unit, onError: (GraphQLException) -> Unit): () -> Unit {

        var isDisposed = false

        val mutation = ToggleDriverChoseAttendStartMutation.builder()
            .driverId(driverId!!)
            .choseAttendStart(choseAttendStart)
            .build()

        // Disposing after this point only silences the callbacks; the mutation has already been
        // sent, so its server-side change still takes effect.
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<ToggleDriverChoseAttendStartMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                if (!isDisposed) {
                    onError(GraphQLException(e))
                }
            }

            override fun onResponse(response: Response<ToggleDriverChoseAttendStartMutation.Data>) {
                if (isDisposed) {
                    return
                }

                if (response.hasErrors()) {
                    onError(GraphQLException(response.errors()[0]))
                    return
                }

                onSuccess(response.data()!!)
            }

        })

        return { isDisposed = true }
    }
}
