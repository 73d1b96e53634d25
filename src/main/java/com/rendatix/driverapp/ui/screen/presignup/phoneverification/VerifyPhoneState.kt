/*
 * Base screen state. Each flag defaults to false, and subclasses override only the flags they set.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import android.content.res.Resources

abstract class VerifyPhoneState {

    open val isResending: Boolean = false
    open val isValidating: Boolean = false
    open val canSubmit: Boolean = false
    open val hasError: Boolean = false

    /**
     * Input stays editable unless a resend or a validation request is in flight.
     */
    fun canEdit() = !isResending && !isValidating

    open fun createErrorMessage(resources: Resources): String? = null
}
