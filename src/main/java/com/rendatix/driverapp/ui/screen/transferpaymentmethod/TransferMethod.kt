/*
 * Transfer frequencies with their string codes, convertible to the GraphQL enum and looked up from
 * a code.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import apollo.type.DriverTransferMethod

enum class TransferMethod(val value: String) {
    DEPOSIT_MONTHLY(value = "DEPOSIT_MONTHLY"),
    DEPOSIT_WEEKLY(value = "DEPOSIT_WEEKLY");

    fun toApolloEnum(): DriverTransferMethod {
        return when (this) {
            DEPOSIT_MONTHLY -> DriverTransferMethod.DEPOSIT_MONTHLY
            DEPOSIT_WEEKLY -> DriverTransferMethod.DEPOSIT_WEEKLY
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match on value, so an unknown code such as "deposit_weekly"
         * returns null.
         */
        fun byValue(value: String) = values().find { it.value == value }
    }
}
