/*
 * Shows a system notification for pushes coded NOTIFICATION or WEB_VIEW. The handler is built over
 * PushHandler with Push's class and lists those codes in getAcceptableCodes. onNewPush chooses
 * where a tap leads and passes the payload and that PendingIntent to
 * PushNotificationManager.sendNotification. Both intent builders are Application extensions that
 * end in toPendingIntent, so the push id is always the request code.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val NOTIFICATION_CODE_NOTIFICATION = "NOTIFICATION"
private const val NOTIFICATION_CODE_WEB_VIEW = "WEB_VIEW"

/**
 * Plain messages from the operation. A push with a url opens it when tapped; any other opens the
 * app at its launcher screen.
 */
class NotificationPushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    /**
     * Built once per handler, so getAcceptableCodes returns this same array on every call.
     */
    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_NOTIFICATION, NOTIFICATION_CODE_WEB_VIEW)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: Push) {
        // A null url and an empty url both open the launcher screen. With no launch intent the
        // PendingIntent is null, and sendNotification receives null.
        val pendingIntent = if (payload.url.isNullOrEmpty()) {
            application.launchAppPendingIntent(payload)
        } else {
            application.toPendingIntent(payload, Intent(Intent.ACTION_VIEW, Uri.parse(payload.url)))
        }
        pushNotificationManager.sendNotification(payload, pendingIntent)
    }
}

/**
 * The push id as request code keeps the intents of different pushes apart.
 */
internal fun Application.toPendingIntent(push: Push, intent: Intent): PendingIntent {
    // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flag.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    return PendingIntent.getActivity(this, push.id, intent, flags)
}

/**
 * Opens the app at its launcher screen; null when the package declares none.
 */
internal fun Application.launchAppPendingIntent(push: Push): PendingIntent? =
    packageManager.getLaunchIntentForPackage(packageName)?.let { toPendingIntent(push, it) }
