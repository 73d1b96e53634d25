/*
 * Failure state of the resend-email screen. It holds either a thrown exception or the mutation's
 * returned error list, keeps submission enabled so the user can retry, and turns the failure into
 * display text.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

import android.content.res.Resources
import apollo.RequestEmailVerificationMutation
import com.rendatix.driverapp.R

internal data class ErrorState(
    val exception: Exception?,
    val errors: List<RequestEmailVerificationMutation.Error>? = null,
) : ResendEmailState() {

    constructor(errors: List<RequestEmailVerificationMutation.Error>?) : this(
        exception = null,
        errors = errors
    )

    override val canSubmitEmail: Boolean = true

    override val hasError: Boolean = true

    override fun createErrorMessage(resources: Resources): String {
        // An exception takes priority over errors. Otherwise two errors with messages "A" and "B"
        // give "A\nB".
        return when {
            exception != null -> resources.getString(R.string.message_error_500)
            errors.isNullOrEmpty() -> resources.getString(R.string.error_generic_description)
            // A single error whose message is null makes !! throw.
            errors.size == 1 -> errors[0].message()!!
            else -> errors.joinToString(separator = "\n") { it.message().toString() }
        }
    }
}
