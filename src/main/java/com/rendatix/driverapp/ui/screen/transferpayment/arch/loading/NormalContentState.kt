/*
 * Loaded state holding one available transfer method; error and loading keep the base defaults.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import apollo.AvailableTransferMethodsQuery

data class NormalContentState(
    override val transferMethod: AvailableTransferMethodsQuery.AvailableTransferMethod
) : TransferPaymentContentState()
