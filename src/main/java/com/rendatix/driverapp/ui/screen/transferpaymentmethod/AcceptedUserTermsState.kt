/*
 * Screen state whose only override flags that the user terms were accepted.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

data class AcceptedUserTermsState(
    override val hasAcceptedUserTerms: Boolean = true
) : TransferPaymentState()
