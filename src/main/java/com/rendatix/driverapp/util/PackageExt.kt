/*
 * Lists the installed activities that can handle a mailto send intent, meaning the email apps a
 * user could pick.
 */
package com.rendatix.driverapp.util

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

fun PackageManager.getPackagesForEmail(): List<ResolveInfo> {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "someone@mail.example", null))
    return queryIntentActivities(intent, 0)!!
}
