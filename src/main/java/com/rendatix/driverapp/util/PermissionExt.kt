/*
 * Builds the permission dialogs an activity shows when permissions are missing, each with a header
 * image and made non-cancelable so only its buttons close it. The positive button does one of
 * three things: it asks again for requiredPermissions with PERMISSION_REQUEST_CODE, it opens the
 * app details settings for a result under PERMISSION_SETTINGS_CODE, or it opens the overlay
 * permission settings. Declining finishes the calling activity in the first two dialogs and runs
 * the caller's callback in the overlay one.
 */
package com.rendatix.driverapp.util

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.rendatix.driver.base.permission.PERMISSION_REQUEST_CODE
import com.rendatix.driver.base.permission.PERMISSION_SETTINGS_CODE
import com.rendatix.driver.base.permission.createSettingUri
import com.rendatix.driver.base.permission.requiredPermissions
import com.rendatix.driver.base.ui.askForPermissions
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.showElkeDialog

/**
 * Offers to ask again for requiredPermissions; declining finishes the activity.
 */
fun Activity.showMissingPermissionsDialog() {
    showElkeDialog {
        setTitle(getString(R.string.request_permissions_title))
        setHeaderImage(R.drawable.img_request_permissions_regular)

        setDescription(getString(R.string.request_permissions_regular_description))

        setPositiveButton(getString(R.string.request_permissions_regular_positive_button)) {
            it.dismiss()
            // The dialog is dismissed first, then the request goes out again for the full
            // requiredPermissions list.
            askForPermissions(requiredPermissions, PERMISSION_REQUEST_CODE)
        }
        setNegativeButton(getString(R.string.request_permissions_negative_button)) {
            it.dismiss()
            // finish() ends the activity that showed the dialog, not only the dialog.
            finish()
        }

        beforeShow {
            it.setCancelable(false)
        }
    }
}

/**
 * Opens this app's details settings for a result, so the result comes back to this activity's
 * onActivityResult.
 */
fun Activity.showPermissionsSettingsDialog() {
    showElkeDialog {
        setTitle(getString(R.string.request_permissions_title))
        setHeaderImage(R.drawable.img_request_permissions_settings)

        setDescription(getString(R.string.request_permissions_settings_description))

        setPositiveButton(getString(R.string.request_permissions_settings_positive_button)) {
            startActivityForResult(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, this@showPermissionsSettingsDialog.createSettingUri()),
                PERMISSION_SETTINGS_CODE
            )
            it.dismiss()
        }
        setNegativeButton(getString(R.string.request_permissions_negative_button)) {
            it.dismiss()
            finish()
        }

        beforeShow {
            it.setCancelable(false)
        }
    }
}

/**
 * Unlike the other dialogs, declining hands control back through function instead of finishing.
 * The settings screen is started without a result, so this activity gets no callback when the user
 * returns.
 */
fun Activity.showOverlayPermissionsSettingsDialog(function: () -> Unit) {
    showElkeDialog {
        setTitle(getString(R.string.request_permissions_overlay_title))
        setHeaderImage(R.drawable.img_request_permissions_settings)

        setDescription(getString(R.string.request_permissions_settings_overlay_description))

        setPositiveButton(getString(R.string.request_permissions_settings_positive_button)) {
            // FLAG_ACTIVITY_NEW_TASK is added, so the overlay settings screen is launched as a new
            // task.
            startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, this@showOverlayPermissionsSettingsDialog.createSettingUri())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            it.dismiss()
        }
        setNegativeButton(getString(R.string.request_permissions_negative_button)) {
            it.dismiss()
            function()
        }

        beforeShow {
            it.setCancelable(false)
        }
    }
}
