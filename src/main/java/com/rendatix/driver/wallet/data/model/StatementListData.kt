/*
 * Bundles one fetched statements result with the available periods and the selected period, and
 * counts the entries it holds.
 */
package com.rendatix.driver.wallet.data.model

import apollo.wallet.DriverFinancialStatementPeriodsQuery
import apollo.wallet.DriverFinancialStatementsQuery

data class StatementListData(
    val statements: DriverFinancialStatementsQuery.DriverFinancialStatements,
    val periods: List<DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod>,
    val currentPeriod: DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod
) {
    /**
     * Sums statements, charges and record edges, treating any null list as zero entries.
     */
    fun statementsSize(): Int {
        return (statements.statements()?.size ?: 0) + (statements.charges()?.size ?: 0) + (statements.records()
            ?.edges()?.size ?: 0)
    }
}
