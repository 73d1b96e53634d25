/*
 * Screen state whose only override turns the loading flag on.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

data class LoadingState(
    override val isLoading: Boolean = true
) : TransferPaymentState()
