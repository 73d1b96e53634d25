/*
 * Runs one GraphQL query, the DGD instructions screen, through ApolloWrapper behind an injectable
 * class.
 */
package com.rendatix.driverapp.data.network

import apollo.dgd.DGDInstructionsScreenQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

@DebugOpenClass
class DGDClient @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) {

    @Throws(GraphQLException::class)
    suspend fun requestReferralCodeScreenContent(): DGDInstructionsScreenQuery.Data? {
        // The query takes no variables. A null result passes straight to the caller, and errors
        // are declared as GraphQLException.
        val query = DGDInstructionsScreenQuery.builder().build()
        return apolloWrapper.query(query)
    }
}
