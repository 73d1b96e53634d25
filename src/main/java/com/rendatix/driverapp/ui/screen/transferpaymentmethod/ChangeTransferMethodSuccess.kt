/*
 * Success event with no fields; equals and hashCode depend only on the class, so all instances
 * compare equal.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

class ChangeTransferMethodSuccess : TransferPaymentEvents {
    override fun equals(other: Any?): Boolean {
        return other is ChangeTransferMethodSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
