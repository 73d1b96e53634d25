/*
 * Maps the two driver payout schedules between their string values and the Apollo
 * DriverTransferMethod enum.
 */
package com.rendatix.driverapp.ui.screen.transferpayment

import apollo.type.DriverTransferMethod

enum class TransferMethod(val value: String) {
    DEPOSIT_MONTHLY("DEPOSIT_MONTHLY"),
    DEPOSIT_WEEKLY("DEPOSIT_WEEKLY");

    companion object {
        /**
         * Does a linear, case-sensitive search over the entries and returns null for any unmatched
         * string.
         */
        fun byValue(value: String): TransferMethod? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }

    fun toApolloEnum(): DriverTransferMethod {
        return when (this) {
            DEPOSIT_MONTHLY -> DriverTransferMethod.DEPOSIT_MONTHLY
            DEPOSIT_WEEKLY -> DriverTransferMethod.DEPOSIT_WEEKLY
        }
    }
}
