/*
 * Adds small extensions on Context and SharedPreferences: a resource color lookup, permission
 * checks, preference reads that return null for absent keys, and a block-based edit that applies
 * the changes at the end.
 */
package com.rendatix.driverapp.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.support.annotation.ColorRes
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun SharedPreferences.getString(key: String): String? = getString(key, null)

// Long.MIN_VALUE marks a missing value
fun SharedPreferences.getLong(key: String): Long? {
    // A stored value equal to Long.MIN_VALUE is also read back as null.
    val value = getLong(key, Long.MIN_VALUE)
    return if (value == Long.MIN_VALUE) null else value
}

inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    // apply saves asynchronously and returns nothing, unlike commit.
    editor.apply()
}

fun Context.isPermissionGranted(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.arePermissionsGranted(permissions: Array<String>): Boolean {
    permissions.forEach { if (!isPermissionGranted(it)) return false }
    return true
}
