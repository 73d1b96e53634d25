/*
 * Screen state whose only override sets the loading flag to false.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

data class NormalState(
    override val isLoading: Boolean = false
) : TransferPaymentState()
