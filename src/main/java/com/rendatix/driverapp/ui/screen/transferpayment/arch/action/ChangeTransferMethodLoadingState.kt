/*
 * State sent while the change request runs; the terms flag stays false, so the continue button is
 * disabled.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

data class ChangeTransferMethodLoadingState(override val isRequestingChangeTransferMethod: Boolean = true) :
    TransferPaymentState()
