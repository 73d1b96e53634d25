/*
 * Small helpers for Context and SharedPreferences: a color lookup, preference edits that are saved
 * with apply(), getters whose defaults mark a missing key, and permission checks that first drop
 * permissions that do not apply to the running API level and then require every remaining one to
 * be granted.
 */
package com.rendatix.driver.base.os

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * The block runs on a single editor, and apply() then saves the changes in the background. No
 * success result is returned.
 */
fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) :Unit {
    with(this.edit()) {
        block()
        apply()
    }
}
fun SharedPreferences.getString(key: String): String? {
    return getString(key,null)
}
fun SharedPreferences.getInt(key: String): Int {
    // Int.MIN_VALUE means the key is missing, so a stored Int.MIN_VALUE cannot be told apart from
    // an absent key.
    return getInt(key,Int.MIN_VALUE)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * The caller's list is changed in place. Passing a shared list such as locationPermissions removes
 * those entries for every later reader of that list.
 */
fun Context.arePermissionsGranted(permissions: MutableList<String>): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    // Above R this permission is dropped; from TIRAMISU on READ_EXTERNAL_STORAGE is dropped.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // An empty list, including one emptied by the removals above, returns true.
    return permissions.all { isPermissionGranted(it) }
}
