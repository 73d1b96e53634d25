/*
 * Shows a plain notification that opens SplashActivity when tapped. handlePush builds the Push
 * directly from the bundle's gcm.notification keys and calls onNewPush itself, without going
 * through the base class handlePush.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val TITLE_KEY: String = "gcm.notification.title"
private const val BODY_KEY: String = "gcm.notification.body"

class SimpleNotificationPushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf("SIMPLE_NOTIFICATION_CODE")

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun handlePush(extras: Bundle) {
        // If the title is missing, the app name is used; the body may stay null.
        val title: String = extras.getString(TITLE_KEY, application.getString(R.string.app_name))
        val body: String? = extras.getString(BODY_KEY)

        val push = Push(title = title, message = body)
        onNewPush(push)
    }

    override fun onNewPush(push: Push) {
        pushNotificationManager.sendNotification(push, createNotificationActivityIntent())
    }

    private fun createNotificationActivityIntent(): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        // Because the request code is always 0 and the intent is always identical, every
        // notification from this handler matches the same PendingIntent.
        return PendingIntent.getActivity(
            application,
            0,
            Intent(application, SplashActivity::class.java),
            flags
        )
    }
}
