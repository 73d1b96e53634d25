/*
 * Reports Apollo failures as an IOException. A transport failure keeps its ApolloException and
 * prefers the cause's message, while a response error keeps only its message.
 */
package com.rendatix.driver.base.data.network.apollo

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException
import java.io.IOException

class GraphQLException : IOException {

    val apolloException: ApolloException?

    constructor(apolloException: ApolloException) : super(apolloException.cause?.message ?: apolloException.message) {
        this.apolloException = apolloException
    }

    constructor(error: Error) : super(error.message()) {
        this.apolloException = null
    }

}
