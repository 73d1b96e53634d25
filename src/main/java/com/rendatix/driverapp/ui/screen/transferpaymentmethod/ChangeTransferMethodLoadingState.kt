/*
 * Screen state whose only override flags a pending transfer-method change request.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

data class ChangeTransferMethodLoadingState(
    override val isRequestingChangeTransferMethod: Boolean = true
) : TransferPaymentState()
