/*
 * Shows a dialog titled with the given string resource; its button reuses the default error-dialog
 * text and dismisses it.
 */
package com.rendatix.driverapp.ui.screen

import android.content.Context
import android.support.annotation.StringRes
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.showElkeDialog

fun Context.showSuccessDialog(@StringRes successMessage: Int) {
    showElkeDialog {
        setTitle(successMessage)
        setPositiveButton(R.string.error_default_dialog_button) {
            it.dismiss()
        }
    }
}
