/*
 * Resend-failure event that turns the API error list into a single display string when
 * constructed.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import apollo.RequestPhoneVerificationMutation

import com.rendatix.driver.apolloqueries.ErrorApiParser

data class ResendCodeError(private val errors: List<RequestPhoneVerificationMutation.Error>?) : VerificationPhoneEvents {
    val error: String = ErrorApiParser(errors).errors
}
