/*
 * Shows modal dialogs through showElkeDialog for errors, API failures and generic two-button
 * prompts. Each function first drops a null context or an Activity that is finishing, so no dialog
 * is built for a closing screen. Every button callback runs the caller's action before dismissing
 * the dialog. The Context extensions forward to the nullable-context versions with the default
 * no-op action.
 */
package com.rendatix.driver.base.ui.screen

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.rendatix.driver.base.R
import com.rendatix.elke.widget.showElkeDialog

fun showErrorDialog(
    context: Context?,
    errorAssets: ErrorAssets,
    positiveFunction: () -> Unit = { }
) {
    context?.takeUnless { it is Activity && it.isFinishing }?.run {
        showElkeDialog(this) {
            setTitle(errorAssets.title)
            setDescription(errorAssets.description)
            setHeaderImage(errorAssets.dialogAssets.image)
            setPositiveButton(errorAssets.dialogAssets.buttonText) {
                positiveFunction()
                it.dismiss()
            }
        }
    }
}

/**
 * Takes the title and button text from ERROR_API but uses the caller's message as the description,
 * and sets no header image.
 */
fun showFailureDialog(
    context: Context?,
    error: String,
    positiveFunction: () -> Unit = { }
) {
    context?.takeUnless { it is Activity && it.isFinishing }?.run {
        val errorApi = ErrorAssets.ERROR_API
        showElkeDialog(this) {
            setTitle(errorApi.title)
            setDescription(error)
            setPositiveButton(errorApi.dialogAssets.buttonText) {
                positiveFunction()
                it.dismiss()
            }
        }
    }
}

fun elkeDialog(
    context: Context?,
    title: String,
    description: String,
    @StringRes positiveText: Int = R.string.error_default_dialog_button,
    @StringRes negativeText: Int = R.string.error_default_dialog_button_neutral,
    positiveFunction: () -> Unit = { },
    negativeFunction: (() -> Unit)? = null
) {
    context?.takeUnless { it is Activity && it.isFinishing }?.run {
        showElkeDialog(this) {
            setTitle(title)
            setDescription(description)
            setPositiveButton(positiveText) {
                positiveFunction()
                it.dismiss()
            }
            // The negative button is added only when a negative action is given; otherwise
            // negativeText is ignored.
            negativeFunction?.let {
                setNegativeButton(
                    negativeText
                ) { dialog ->
                    negativeFunction()
                    dialog.dismiss()
                }
            }
        }
    }
}

/**
 * JvmName gives this extension its own name for Java callers.
 */
@JvmName("showErrorDialogOn")
fun Context.showErrorDialog(errorAssets: ErrorAssets) = showErrorDialog(this, errorAssets)

@JvmName("showFailureDialogOn")
fun Context.showFailureDialog(error: String) = showFailureDialog(this, error)
