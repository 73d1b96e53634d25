/*
 * Shows a dialog with only a title and the default button, and skips a null context or a finishing
 * Activity; the button only dismisses.
 */
package com.rendatix.driver.base.ui.screen

import android.app.Activity
import android.content.Context
import com.rendatix.driver.base.R
import com.rendatix.elke.widget.showElkeDialog

fun showSuccessDialog(
    context: Context?,
    successMessage: Int
) {
    context?.takeUnless { it is Activity && it.isFinishing }?.run {
        showElkeDialog(this) {
            setTitle(successMessage)
            setPositiveButton(R.string.error_default_dialog_button) { it.dismiss() }
        }
    }
}

/**
 * JvmName gives this extension a separate name for Java callers.
 */
@JvmName("showSuccessDialogOn")
fun Context.showSuccessDialog(successMessage: Int) = showSuccessDialog(this, successMessage)
