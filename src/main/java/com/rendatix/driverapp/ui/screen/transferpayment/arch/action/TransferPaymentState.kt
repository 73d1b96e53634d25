/*
 * Base of the screen states; both flags are false unless a subclass overrides them.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

abstract class TransferPaymentState {
    open val isRequestingChangeTransferMethod: Boolean = false

    open val hasAcceptedUserTerms: Boolean = false
}
