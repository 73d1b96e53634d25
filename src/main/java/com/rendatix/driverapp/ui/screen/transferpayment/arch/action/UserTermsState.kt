/*
 * Transfer payment state whose user terms count as accepted by default.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

data class UserTermsState(
    override val hasAcceptedUserTerms: Boolean = true
) : TransferPaymentState()
