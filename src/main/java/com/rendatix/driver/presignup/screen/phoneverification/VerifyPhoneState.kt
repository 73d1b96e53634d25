/*
 * Base of the screen states; subclasses override the flags, and the defaults describe an idle
 * state with nothing to submit and no error.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import android.content.res.Resources

sealed class VerifyPhoneState {

    open val canSubmit: Boolean = false
    open val hasError: Boolean = false
    open val isResending: Boolean = false
    open val isValidating: Boolean = false

    fun canEdit() = !isResending && !isValidating

    /**
     * A subclass that sets hasError must override this to return non-null text.
     */
    open fun createErrorMessage(resources: Resources): String? = null
}
