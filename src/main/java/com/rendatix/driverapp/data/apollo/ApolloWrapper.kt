/*
 * Turns Apollo's callback-based queries and mutations into suspending calls. The query and
 * mutation functions each build an ApolloCall from the injected client and pass it to request.
 * Request enqueues the call and resumes the waiting coroutine once, with either the response data
 * or a GraphQLException. A single instance is shared through injection as a singleton.
 */
package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

@Singleton
open class ApolloWrapper @Inject constructor(private val apolloClient: ApolloClient) {
    suspend fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): T {
        val call = apolloClient.query(query)
        return request(call)
    }

    suspend fun <D : Operation.Data, T, V : Operation.Variables> mutation(mutation: Mutation<D, T, V>): T {
        val call = apolloClient.mutate(mutation)
        return request(call)
    }

    // Suspends until the call answers; the first GraphQL error or a transport failure is thrown as GraphQLException.
    private suspend fun <T> request(call: ApolloCall<T>): T = suspendCancellableCoroutine { continuation ->
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onFailure(e: ApolloException) {
                // The isActive check skips resuming a coroutine that was cancelled or has already
                // been resumed.
                if (continuation.isActive) continuation.resumeWithException(GraphQLException(e))
            }

            override fun onResponse(response: Response<T>) {
                if (continuation.isActive) {
                    // When a response has several errors, only the first becomes the exception's
                    // message and the rest are dropped.
                    if (response.hasErrors()) continuation.resumeWithException(GraphQLException(
                        (response.errors()[0])))
                    else continuation.resume(response.data()!!)
                }
            }
        })
    }

}
