/*
 * Ends the driver's session on the device and, outside Cognito auth, sends the driver back to the
 * welcome screen. logout stops the background location service and logs out of the REST client. It
 * then clears analytics, notifications, marketing properties, push topics and token, and the
 * Insider user. WebView storage and cookies are wiped unless the caller passes false.
 */
package com.rendatix.driverapp.data.apollo

import android.app.Application
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.MarketingCloudWrapper
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.util.isCognitoAuth
import com.rendatix.driverapp.data.NotificationWrapper
import com.rendatix.driverapp.legacy.conn.RendatixRestClient
import com.rendatix.driverapp.legacy.location.BackgroundService
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.useinsider.insider.Insider

import javax.inject.Inject

class ErrorNavigator @Inject constructor(
    private val application: Application,
    private val fcmWrapper: FCMWrapper,
    private val driverStore: DriverStore,
    private val fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper
) {

    @JvmOverloads
    fun logout(cleanWebView: Boolean = true, userForbidden: Boolean = false) {
        application.stopService(BackgroundService.newIntent(application))

        // User preferences are cleared only inside the callback handed to the REST client logout,
        // so they are wiped when that call invokes it.
        RendatixRestClient.logout(application) {
            System.out.println("clearing prefs")
            UserPref.clear(application)
        }
        AnalyticsFacade.logout()
        NotificationWrapper.clear(application)
        MarketingCloudWrapper.cleanProperties()

        fcmWrapper.clearAllTopics(driverStore.fcmTopics)
        fcmWrapper.invalidatePushToken()

        Insider.Instance.currentUser.logout()

        if (cleanWebView) {
            val webStorage = WebStorage.getInstance()
            webStorage.deleteAllData()

            val cookieManager = CookieManager.getInstance()
            // With a null callback the removal's result is not awaited, and flush writes the
            // cookie store to persistent storage.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }

        if (!isCognitoAuth()) {
            val intent = Intent(application, WelcomeActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot reach screens from
            // the old session, and NEW_TASK is needed to start an activity from an Application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("userForbidden", userForbidden)
            application.startActivity(intent)
        }
    }
}
