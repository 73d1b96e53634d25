/*
 * Opens the pre-signup activity for any URI whose full text matches the pre-signup pattern.
 */
package com.rendatix.driver.presignup.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rendatix.driver.base.ui.screen.deeplink.Deeplink

internal class PreSignUpDeeplink : Deeplink {
    /**
     * matches() needs the whole string to fit, and the trailing .* accepts any suffix. The URI
     * itself is not passed to the activity.
     */
    override fun canHandle(uri: Uri): Boolean = uri.toString().matches(PRESIGNUP_DEEPLINK_REGEX.toRegex())

    override fun handleDeeplink(context: Context, uri: Uri) {
        context.startActivity(Intent(context, PreSignUpActivity::class.java))
    }
}

const val PRESIGNUP_DEEPLINK_REGEX = "loggi:\\/\\/driver\\/presignup.*"
