/*
 * Success event; every instance equals every other, since equality goes by type alone.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

class ChangeTransferMethodSuccess : TransferPaymentEvents() {
    override fun equals(other: Any?) = other is ChangeTransferMethodSuccess

    override fun hashCode() = javaClass.hashCode()
}
