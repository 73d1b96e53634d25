/*
 * Event carrying resend-code mutation errors, which are parsed into error when the event is built
 * and later shown in a failure dialog.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import apollo.RequestPhoneVerificationMutation
import com.rendatix.driverapp.util.ErrorApiParser

data class ResendCodeError(private val errors: List<RequestPhoneVerificationMutation.Error>?) :
    VerificationPhoneEvents {
    val error = ErrorApiParser(errors).errors
}
