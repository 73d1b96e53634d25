/*
 * Error state after a phone-verification request, blocking submit and building one message from
 * the mutation's errors.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import android.content.res.Resources
import apollo.RequestPhoneVerificationMutation
import com.rendatix.driver.presignup.R

data class InvalidPhoneVerificationState(
    private val errors: List<RequestPhoneVerificationMutation.Error>?
) : RegisterPhoneState() {

    override val canSubmitPhone: Boolean = false
    override val hasError: Boolean = true
    override fun createErrorMessage(resources: Resources): String {

        // No errors give the generic text; one gives its message, throwing if null; several join
        // one per line.
        return when {
            errors.isNullOrEmpty() -> resources.getString(R.string.error_generic_description)
            errors.size == 1 -> errors[0].message()!!
            else -> errors.joinToString(separator = "\n") { "${it.message()}" }
        }
    }
}
