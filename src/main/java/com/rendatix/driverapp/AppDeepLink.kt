/*
 * Starts SplashActivity for any URI whose full text matches APP_DEEPLINK_REGEX, ignoring path and
 * query.
 */
package com.rendatix.driverapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rendatix.driver.base.ui.screen.deeplink.Deeplink
import com.rendatix.driverapp.ui.screen.splash.SplashActivity

class AppDeepLink : Deeplink {

    /**
     * matches needs the whole string to fit; the trailing .* allows any suffix.
     */
    override fun canHandle(uri: Uri) = uri.toString().matches(APP_DEEPLINK_REGEX.toRegex())

    override fun handleDeeplink(context: Context, uri: Uri) {
        context.startActivity(Intent(context, SplashActivity::class.java))
    }
}
