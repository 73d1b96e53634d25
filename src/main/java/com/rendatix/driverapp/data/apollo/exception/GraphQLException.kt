/*
 * Wraps either an Apollo transport failure or one GraphQL error in an IOException. For a failure,
 * the message prefers the cause's message.
 */
package com.rendatix.driverapp.data.apollo.exception

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException
import java.io.IOException

class GraphQLException : IOException {
    /**
     * Null when the exception is built from a GraphQL error.
     */
    val apolloException: ApolloException?

    constructor(apolloException: ApolloException) : super(
        apolloException.cause?.message ?: apolloException.message
    ) {
        this.apolloException = apolloException
    }

    constructor(error: Error) : super(error.message()) {
        this.apolloException = null
    }
}
