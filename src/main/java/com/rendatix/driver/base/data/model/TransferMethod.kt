/*
 * Maps driver payout schedules between stored string values, the GraphQL enum and the API's
 * display text.
 */
package com.rendatix.driver.base.data.model

import apollo.type.DriverTransferMethod
import apollo.wallet.DriverFinancialStatementsQuery

enum class TransferMethod(val value: String, val description: String)  {
    DEPOSIT_MONTHLY("DEPOSIT_MONTHLY", "Mensal"),
    DEPOSIT_WEEKLY("DEPOSIT_WEEKLY", "Semanal");

    fun toApolloEnum(): DriverTransferMethod {
        // The when is exhaustive, so a new constant will not compile until it is mapped here.
        return when(this) {
            DEPOSIT_MONTHLY -> DriverTransferMethod.DEPOSIT_MONTHLY
            DEPOSIT_WEEKLY -> DriverTransferMethod.DEPOSIT_WEEKLY
        }
    }

    companion object {
        fun byValue(value: String): TransferMethod? {
            return TransferMethod.values().find { it.value == value }
        }

        fun fromApi(transferMethod: DriverFinancialStatementsQuery.TransferMethod?): TransferMethod {
            // Matches the API display text against description, so "Semanal" gives DEPOSIT_WEEKLY;
            // a null method or unmatched text falls back to DEPOSIT_MONTHLY.
            return TransferMethod.values().find { it.description == transferMethod?.methodDisplay() } ?: TransferMethod.DEPOSIT_MONTHLY
        }
    }
}
