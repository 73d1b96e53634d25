/*
 * Transfer-payment loading state; isLoading defaults to true.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

data class LoadingContentState(
    override val isLoading: Boolean = true
) : TransferPaymentContentState()
