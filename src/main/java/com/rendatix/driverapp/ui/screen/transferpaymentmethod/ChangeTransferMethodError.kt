/*
 * Event reporting a failed transfer-method change, with its message built once at construction
 * from the mutation's error list.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import apollo.UpdateDriverTransferMethodMutation
import com.rendatix.driverapp.util.ErrorApiParser

data class ChangeTransferMethodError (
    private val errors: List<UpdateDriverTransferMethodMutation.Error>?
) : TransferPaymentEvents {
    val error: String = ErrorApiParser(errors).getErrors()
}
