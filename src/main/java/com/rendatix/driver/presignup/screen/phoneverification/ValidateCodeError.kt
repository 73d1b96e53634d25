/*
 * Code-validation failure event that flattens driver-creation API errors into one display string
 * on construction.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import apollo.CreateDriverMutation

import com.rendatix.driver.apolloqueries.ErrorApiParser

data class ValidateCodeError(private val errors: List<CreateDriverMutation.Error>?) : VerificationPhoneEvents {
    val error: String = ErrorApiParser(errors).errors
}
