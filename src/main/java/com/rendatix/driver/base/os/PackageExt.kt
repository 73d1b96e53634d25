/*
 * Returns the activities that can handle a SENDTO intent with a mailto URI, meaning the installed
 * email apps.
 */
package com.rendatix.driver.base.os

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

fun PackageManager.getPackagesForEmail(): List<ResolveInfo>{
    val emailIntent = Intent(
        Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", "someone@mail.example", null)
    )
    // If the query returns null, checkNotNull throws IllegalStateException.
    return checkNotNull(queryIntentActivities(emailIntent, 0))
}
