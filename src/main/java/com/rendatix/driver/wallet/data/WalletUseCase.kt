/*
 * Exposes wallet data as Deferred results: each method starts an async job in the coroutine scope
 * that BaseUseCase provides, calls WalletClient, then unwraps one field of the response. Callers
 * must await the Deferred to get the value.
 */
package com.rendatix.driver.wallet.data

import apollo.wallet.DriverFinancialStatementPeriodsQuery
import apollo.wallet.DriverFinancialStatementsQuery
import apollo.wallet.DriverStatementItemQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class WalletUseCase @Inject constructor(
    private val client: WalletClient
) : BaseUseCase() {

    /**
     * The call itself returns at once, so a GraphQLException surfaces when the caller awaits, not
     * at this call.
     */
    @Throws(GraphQLException::class)
    fun getFinancialStatements(start: String, end: String, numberOfRecords: Int):
            Deferred<DriverFinancialStatementsQuery.DriverFinancialStatements> = async {
        // If the driverFinancialStatements field is null, the assertion fails the Deferred and
        // await rethrows a NullPointerException.
        client.getFinancialStatements(start, end, numberOfRecords)
            .driverFinancialStatements()!!
    }

    @Throws(GraphQLException::class)
    fun getFinancialStatementsPeriods(): Deferred<List<DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod>> =
        async {
            // An empty list passes through unchanged; only a null field fails the job.
            client.getFinancialStatementPeriods().driverFinancialStatementPeriods()!!
        }

    @Throws(GraphQLException::class)
    fun getFinancialStatementItem(accountingEventId: Int): Deferred<DriverStatementItemQuery.DriverStatementItem> =
        async {
            client.getFinancialStatementItem(accountingEventId).driverStatementItem()!!
        }
}
