/*
 * Event that carries the API errors of an unsuccessful transfer method update; they are parsed
 * once, on construction, into the form the failure dialog shows.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

import apollo.UpdateDriverTransferMethodMutation
import com.rendatix.driver.apolloqueries.ErrorApiParser

data class ChangeTransferMethodError(private val errors: List<UpdateDriverTransferMethodMutation.Error>?) :
    TransferPaymentEvents() {
    val error = ErrorApiParser(errors).getErrors()
}
