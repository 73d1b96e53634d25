/*
 * Checks a fixed set of permissions against an Activity and reports the result through callbacks.
 * Register granted(...) and denied(...) before calling init(), because the default callbacks do
 * nothing. init() sorts each permission into a granted or a denied list. Each denied entry is
 * paired with whether isPermissionNeverAskAgain reports it as permanently refused. Exactly one
 * callback fires when all permissions are granted; otherwise denied receives the flagged list and
 * a summary flag.
 */
package com.rendatix.driver.base.permission

import android.app.Activity
import com.rendatix.driver.base.os.isPermissionGranted
import com.rendatix.driver.base.ui.isPermissionNeverAskAgain

class PermissionsRequest(
    private val context: Activity,
    private val permissions: Array<String>
) {

    private var neverAskAgain = false

    private var granted: () -> Unit = {}
    private var denied: (List<Pair<String, Boolean>>,Boolean) -> Unit = {_,_ ->}

    private val grantedPermissions = ArrayList<String>()
    private val deniedPermissions = ArrayList<Pair<String, Boolean>>()

    /**
     * The granted and denied lists are not reset here, so entries from an earlier call stay in
     * them.
     */
    fun init() {
        for (permission in permissions) {
            if (context.isPermissionGranted(permission))
                grantedPermissions.add(permission)
            else {
                if (!isPermissionNeverAskAgain(context, permission))
                    deniedPermissions.add(Pair(permission, false))
                else
                    deniedPermissions.add(Pair(permission, true))
            }
        }

        // With an empty permissions array, both sizes are 0, so granted fires.
        if (grantedPermissions.size == permissions.size) {
            granted()
            return
        }

        if (deniedPermissions.isNotEmpty()) {
            // True only when every denied permission is permanently refused. For example,
            // [(CAMERA, true), (CALL_PHONE, false)] gives false.
            neverAskAgain = deniedPermissions.all { it.second }
            denied(deniedPermissions,neverAskAgain)
        }
    }

    private fun granted() {
        granted.invoke()
    }

    private fun denied(deniedPermissions: List<Pair<String, Boolean>>, neverAskAgain: Boolean) {
        denied.invoke(deniedPermissions,neverAskAgain)
    }

    fun granted(function: () -> Unit) {
        granted = function
    }

    fun denied(function: (List<Pair<String, Boolean>>,Boolean) -> Unit) {
        denied = function
    }
}
