/*
 * Context extensions that show a dialog dismissed by its positive button, built either fully from
 * ErrorAssets or from a free-text message.
 */
package com.rendatix.driverapp.ui.screen

import android.content.Context
import com.rendatix.driverapp.ui.screen.ErrorAssets.ERROR_API
import com.rendatix.elke.widget.showElkeDialog

fun Context.showErrorDialog(errorAssets: ErrorAssets) {
    showElkeDialog {
        setTitle(errorAssets.title)
        setDescription(errorAssets.description)
        setHeaderImage(errorAssets.dialogAssets.image)
        setPositiveButton(errorAssets.dialogAssets.buttonText) {
            it.dismiss()
        }
    }
}

/**
 * Uses ERROR_API's title and button but no header image, with the caller's message as the
 * description.
 */
fun Context.showFailureDialog(error: String) {
    showElkeDialog {
        setTitle(ERROR_API.title)
        setDescription(error)
        setPositiveButton(ERROR_API.dialogAssets.buttonText) {
            it.dismiss()
        }
    }
}
