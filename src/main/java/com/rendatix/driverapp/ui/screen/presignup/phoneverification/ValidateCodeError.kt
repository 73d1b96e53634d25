/*
 * Event carrying create-driver mutation errors, parsed into error at construction for a failure
 * dialog.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import apollo.CreateDriverMutation
import com.rendatix.driverapp.util.ErrorApiParser

data class ValidateCodeError(private val errors: List<CreateDriverMutation.Error>?) :
    VerificationPhoneEvents {
    val error = ErrorApiParser(errors).errors
}
