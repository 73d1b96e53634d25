/*
 * Phone registration state after a phone verification request returned errors, with submission
 * blocked.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.content.res.Resources
import apollo.RequestPhoneVerificationMutation
import com.rendatix.driverapp.R

data class InvalidPhoneVerificationState(private val errors: List<RequestPhoneVerificationMutation.Error>?) : RegisterPhoneState() {
    override val canSubmitPhone = false
    override val hasError = true

    override fun createErrorMessage(resources: Resources): String {
        // A null or empty list falls back to the generic error string, and one error shows its
        // message alone. Several errors are joined one per line, so two give "A\nB".
        return if (errors.isNullOrEmpty()) {
            resources.getString(R.string.error_generic_description)
        } else if (errors.size == 1) {
            errors[0].message()!!
        } else {
            errors.joinToString(separator = "\n") { it.message().toString() }
        }
    }
}
