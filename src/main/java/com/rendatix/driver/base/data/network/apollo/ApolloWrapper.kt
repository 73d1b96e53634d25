/*
 * Turns Apollo's callback-based queries and mutations into suspend functions that return the
 * operation's data. Both public methods build an ApolloCall and hand it to one private extension.
 * That extension enqueues the call and resumes the coroutine once, either with the data or with a
 * GraphQLException.
 */
package com.rendatix.driver.base.data.network.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
open class ApolloWrapper @Inject constructor(
    private val apolloClient: ApolloClient
) {

    @Throws(GraphQLException::class)
    suspend fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): T =
        apolloClient.query(query).request()

    @Throws(GraphQLException::class)
    suspend fun <D : Operation.Data, T, V : Operation.Variables> mutation(mutation: Mutation<D, T, V>): T =
        apolloClient.mutate(mutation).request()

    @Throws(GraphQLException::class)
    private suspend fun <T> ApolloCall<T>.request() = suspendCancellableCoroutine<T> { continuation ->
        this.enqueue(object : ApolloCall.Callback<T>() {
            override fun onFailure(e: ApolloException) {
                // Drops a callback that arrives after the coroutine has stopped being active, such
                // as after cancellation.
                if (continuation.isActive.not()) return
                continuation.resumeWithException(GraphQLException(e))
            }

            override fun onResponse(response: Response<T>) {
                if (continuation.isActive.not()) return
                // Only the first GraphQL error becomes the exception. A response without errors
                // must carry data, because null data throws a NullPointerException here.
                if (response.hasErrors()) continuation.resumeWithException(GraphQLException(response.errors()[0]))
                else continuation.resume(response.data()!!)
            }
        })
    }
}
