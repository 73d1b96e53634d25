/*
 * Builds the three wallet GraphQL queries from caller arguments and runs each through the shared
 * Apollo wrapper, returning the response data. Every method suspends, so it must be called from a
 * coroutine; WalletUseCase wraps these calls in async jobs.
 */
package com.rendatix.driver.wallet.data

import apollo.wallet.DriverFinancialStatementPeriodsQuery
import apollo.wallet.DriverFinancialStatementsQuery
import apollo.wallet.DriverStatementItemQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class WalletClient @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) {

    @Throws(GraphQLException::class)
    suspend fun getFinancialStatements(
        start: String,
        end: String,
        numberOfRecords: Int
    ): DriverFinancialStatementsQuery.Data {
        // The start and end strings are passed through unchanged, so any format checking is left
        // to the server.
        val query = DriverFinancialStatementsQuery.builder()
            .start(start)
            .end(end)
            .numberOfRecords(numberOfRecords)
            .build()

        // If the wrapper returns null, the non-null assertion throws a NullPointerException
        // instead of a GraphQLException.
        return apolloWrapper.query(query)!!
    }

    @Throws(GraphQLException::class)
    suspend fun getFinancialStatementPeriods(): DriverFinancialStatementPeriodsQuery.Data {
        val query = DriverFinancialStatementPeriodsQuery.builder()
            .build()

        return apolloWrapper.query(query)!!
    }

    /**
     * The accountingEventId selects one statement item, so this query fetches a single entry and
     * not a list.
     */
    @Throws(GraphQLException::class)
    suspend fun getFinancialStatementItem(accountingEventId: Int):
            DriverStatementItemQuery.Data {
        val query = DriverStatementItemQuery.builder()
            .accountingEventId(accountingEventId)
            .build()

        return apolloWrapper.query(query)!!
    }
}
