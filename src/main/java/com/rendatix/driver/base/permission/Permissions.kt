/*
 * Request codes and shared permission groups used by the permission flow. The lists are mutable
 * globals, and arePermissionsGranted removes entries from them in place.
 */
package com.rendatix.driver.base.permission

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build

const val PERMISSION_REQUEST_CODE = 1
const val PERMISSION_SETTINGS_CODE = 2

val requiredPermissions = mutableListOf(
    Manifest.permission.CAMERA,
    Manifest.permission.CALL_PHONE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

val locationPermissions = mutableListOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
).apply {
    // Background location is added only below API level R.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}

val notificationPermissions = mutableListOf(Manifest.permission.POST_NOTIFICATIONS)

/**
 * Builds a URI with the package scheme and this app's package name, for example
 * "package:<packageName>".
 */
fun Context.createSettingUri() = Uri.fromParts("package", this.packageName, null)
