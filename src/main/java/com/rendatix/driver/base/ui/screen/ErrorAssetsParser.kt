/*
 * Turns an exception into the ErrorAssets constant to display. Only a GraphQLException is looked
 * at further: its wrapped Apollo exception is logged through Timber and classified by type and
 * HTTP status. Any other exception falls back to ERROR_GENERIC. The class holds no state, and its
 * equals and hashCode treat all instances of the same class as equal.
 */
package com.rendatix.driver.base.ui.screen

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets.ERROR_401
import com.rendatix.driver.base.ui.screen.ErrorAssets.ERROR_426
import com.rendatix.driver.base.ui.screen.ErrorAssets.ERROR_500
import com.rendatix.driver.base.ui.screen.ErrorAssets.ERROR_GENERIC
import com.rendatix.driver.base.ui.screen.ErrorAssets.ERROR_NO_INTERNET
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@DebugOpenClass
class ErrorAssetsParser @Inject constructor() {

    fun parseException(exception: Exception): ErrorAssets {
        return if (exception is GraphQLException) {
            parseGraphQLException(exception)
        } else {
            ERROR_GENERIC
        }
    }

    fun parseIOException(exception: IOException): ErrorAssets {
        return when (exception) {
            is GraphQLException -> parseGraphQLException(exception)
            else -> ERROR_GENERIC
        }
    }

    private fun parseGraphQLException(exception: GraphQLException): ErrorAssets {
        val apolloException = exception.apolloException
        Timber.e(apolloException)

        return when (apolloException) {
            is ApolloHttpException -> {
                // For example, status 401 gives ERROR_401 and 426 gives ERROR_426. Any other
                // status, such as 404 or 503, falls to ERROR_500.
                when (apolloException.code()) {
                    401 -> ERROR_401
                    426 -> ERROR_426
                    else -> ERROR_500
                }
            }
            is ApolloNetworkException -> ERROR_NO_INTERNET
            // A GraphQLException with no wrapped Apollo exception counts as a server error, not a
            // generic one.
            null -> ERROR_500
            else -> ERROR_GENERIC
        }
    }

    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
