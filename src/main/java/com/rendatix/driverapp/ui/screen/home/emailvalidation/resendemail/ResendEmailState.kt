/*
 * Sealed base for resend-email screen states; flags default to false and the error message to
 * null, and subclasses override what applies.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

import android.content.res.Resources

sealed class ResendEmailState {
    open val isLoading: Boolean = false
    open val canSubmitEmail: Boolean = false
    open val hasError: Boolean = false

    open fun createErrorMessage(@Suppress("UNUSED_PARAMETER") resources: Resources): String? = null
}
