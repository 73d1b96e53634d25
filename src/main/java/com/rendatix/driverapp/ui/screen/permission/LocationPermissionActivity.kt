/*
 * Asks the driver for location permissions and, once they are granted, opens the app's home
 * screen. The button either asks for the permissions directly or, if the system will no longer
 * show the prompt, opens a dialog that leads to settings. Both the permission result and the
 * return from settings check the real granted state again and then choose the home screen by
 * isCognitoAuth: NewHomeActivity if it is true, MainActivity if not. If the permissions are still
 * missing, the screen stays open so the driver can try again.
 */
package com.rendatix.driverapp.ui.screen.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.rendatix.driver.base.os.arePermissionsGranted
import com.rendatix.driver.base.permission.PERMISSION_REQUEST_CODE
import com.rendatix.driver.base.permission.PERMISSION_SETTINGS_CODE
import com.rendatix.driver.base.permission.locationPermissions
import com.rendatix.driver.base.ui.arePermissionsNeverAskAgain
import com.rendatix.driver.base.ui.askForPermissions
import com.rendatix.driver.base.util.isCognitoAuth
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.driverapp.util.showPermissionsSettingsDialog
import com.rendatix.elke.widget.button.ElkeButton

class LocationPermissionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_permission)

        findViewById<ElkeButton>(R.id.btnEnableGPS).setOnClickListener {
            val permissions = locationPermissions
            // Once permissions are set to never ask again, the system prompt would return at once
            // with no dialog, so only settings can grant them.
            if (arePermissionsNeverAskAgain(permissions)) {
                showPermissionsSettingsDialog()
            } else {
                // The request code is not checked in the result callback; only the granted state
                // matters there.
                askForPermissions(permissions, PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // If the permissions are denied nothing happens and the driver stays on this screen.
        if (arePermissionsGranted(locationPermissions)) {
            if (isCognitoAuth()) {
                returnToNewHomeActivity()
            } else {
                returnToMapsAcivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Permissions are checked again because the user may leave settings without granting
        // them.
        if (requestCode == PERMISSION_SETTINGS_CODE && arePermissionsGranted(locationPermissions)) {
            if (isCognitoAuth()) {
                returnToNewHomeActivity()
            } else {
                returnToMapsAcivity()
            }
        }
    }

    fun returnToMapsAcivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task makes the target the new root, so back cannot return to this screen or
        // to the screens below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun returnToNewHomeActivity() {
        val intent = Intent(this, NewHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, LocationPermissionActivity::class.java).also {
            // CLEAR_TOP reuses an existing instance of this screen and drops any activities above
            // it.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
