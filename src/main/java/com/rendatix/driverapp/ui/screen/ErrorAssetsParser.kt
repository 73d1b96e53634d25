/*
 * Turns a GraphQLException into ErrorAssets based on the type of the wrapped Apollo exception and,
 * for HTTP failures, on the status code.
 */
package com.rendatix.driverapp.ui.screen

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_401
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_426
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_500
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_GENERIC
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_NO_INTERNET
import javax.inject.Inject

@DebugOpenClass
class ErrorAssetsParser
    @Inject constructor() {

    fun parseGraphQLException(exception: GraphQLException): ErrorAssets {
        val apolloException: ApolloException? = exception.apolloException
        return when (apolloException) {
            is ApolloHttpException -> when (apolloException.code()) {
                401 -> ERROR_401
                426 -> ERROR_426
                else -> ERROR_500
            }
            is ApolloNetworkException -> ERROR_NO_INTERNET
            is ApolloParseException -> ERROR_GENERIC
            // A GraphQLException with no wrapped Apollo exception maps to ERROR_500 rather than to
            // the generic error.
            null -> ERROR_500
            else -> ERROR_GENERIC
        }
    }
}
