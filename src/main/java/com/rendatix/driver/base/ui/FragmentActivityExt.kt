/*
 * Extension helpers let a FragmentActivity swap or add fragments in a container, and let an
 * Activity run the runtime-permission flow. The permission helpers fit together as follows:
 * askForPermissions asks the system, and arePermissionsNeverAskAgain checks whether the system
 * prompt can still appear. The flow then falls back to one of two non-cancelable dialogs. One asks
 * again for requiredPermissions under PERMISSION_REQUEST_CODE. The other opens the app's system
 * settings under PERMISSION_SETTINGS_CODE. Declining either dialog finishes the activity.
 */
package com.rendatix.driver.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rendatix.driver.base.R
import com.rendatix.driver.base.permission.PERMISSION_REQUEST_CODE
import com.rendatix.driver.base.permission.PERMISSION_SETTINGS_CODE
import com.rendatix.driver.base.permission.PermissionsRequest
import com.rendatix.driver.base.permission.createSettingUri
import com.rendatix.driver.base.permission.requiredPermissions
import com.rendatix.elke.widget.showElkeDialog

/**
 * Returns the activity for chaining. A null back-stack name means the entry can only be popped by
 * position, not by name.
 */
fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false, animationsEnum: AnimationsEnum = AnimationsEnum.FRAGMENT_SIDE): FragmentActivity {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(null)
    }
    // The four animators are enter, exit, popEnter and popExit, so forward navigation slides one
    // way and popping slides back; any other enum value gets no animation.
    if (animationsEnum == AnimationsEnum.FRAGMENT_SIDE) {
        fragmentTransaction.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit
        )
    }
    fragmentTransaction.replace(containerId, fragment)
    // commit() is asynchronous, so the new fragment is not attached yet when this returns.
    fragmentTransaction.commit()
    return this
}

fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false, savedInstanceState: Bundle?): FragmentActivity {
    // After recreation the FragmentManager restores its fragments itself, so adding again when a
    // saved state exists would put a second copy in the container.
    if (savedInstanceState == null) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.add(containerId, fragment)
        fragmentTransaction.commit()
    }
    return this
}

fun Activity.askForPermissions(permissions: List<String>, requestCode: Int) = ActivityCompat.requestPermissions(this, permissions.toTypedArray(), requestCode)

fun Activity.onPermissions(permissions: Array<String>, result: (PermissionsRequest) -> Unit) {
    val request = PermissionsRequest(this, permissions)
    // The caller configures the request in the callback before init() is called on it.
    result(request)
    request.init()
}

/**
 * shouldShowRequestPermissionRationale is also false for a permission never requested, so this
 * returns true before the first request as well as after a permanent denial.
 */
fun isPermissionNeverAskAgain(activity: Activity, permission: String) = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

fun Activity.arePermissionsNeverAskAgain(permissions: List<String>): Boolean {
    // Returns false at the first permission that can still be asked; an empty list gives true.
    permissions.forEach { if (!isPermissionNeverAskAgain(this, it)) return false }
    return true
}

fun Activity.showMissingPermissionsDialog() {
    showElkeDialog {
        setTitle(getString(R.string.request_permissions_title))
        setHeaderImage(R.drawable.img_request_permissions_regular)
        setDescription(getString(R.string.request_permissions_regular_description))
        setPositiveButton(text = getString(R.string.request_permissions_regular_positive_button)) {
            it.dismiss()
            askForPermissions(requiredPermissions, PERMISSION_REQUEST_CODE)
        }
        setNegativeButton(text = getString(R.string.request_permissions_negative_button)) {
            it.dismiss()
            finish()
        }
        beforeShow {
            // Non-cancelable so back or an outside tap cannot dismiss it; the user must pick a
            // button.
            it.setCancelable(false)
        }
    }
}

fun Activity.showPermissionsSettingsDialog() {
    showElkeDialog {
        setTitle(getString(R.string.request_permissions_title))
        setHeaderImage(R.drawable.img_request_permissions_settings)
        setDescription(getString(R.string.request_permissions_settings_description))
        setPositiveButton(text = getString(R.string.request_permissions_settings_positive_button)) {
            // The result comes back to this activity's onActivityResult with
            // PERMISSION_SETTINGS_CODE, where permissions can be checked again.
            startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, createSettingUri()), PERMISSION_SETTINGS_CODE)
            it.dismiss()
        }
        setNegativeButton(text = getString(R.string.request_permissions_negative_button)) {
            it.dismiss()
            finish()
        }
        beforeShow {
            it.setCancelable(false)
        }
    }
}
