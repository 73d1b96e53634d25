/*
 * Event delivering the transfer method returned by the available-transfer-methods query.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import apollo.AvailableTransferMethodsQuery

data class LoadDataSuccess(
    val transferMethod: AvailableTransferMethodsQuery.AvailableTransferMethod
) : TransferPaymentEvents
