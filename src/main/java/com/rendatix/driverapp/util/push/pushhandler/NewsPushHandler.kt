/*
 * Answers only to NEWS pushes and follows the same order as the docs handler, with NewsPref as the
 * counter: the notification with the app-launch intent first, then the unread news count, then the
 * badge broadcast.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.content.Intent

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driverapp.legacy.pref.NewsPref
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val NOTIFICATION_CODE_NEWS = "NEWS"

/**
 * News for the driver: shows the push, counts it as unread and asks the menu to show its badge.
 */
class NewsPushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_NEWS)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: Push) {
        pushNotificationManager.sendNotification(payload, application.launchAppPendingIntent(payload))
        // Read, add one, write back: a stored unread count of 0 becomes 1.
        NewsPref.setUnreadNewsCount(application, NewsPref.getUnreadNewsCount(application) + 1)
        application.sendBroadcast(Intent("com.rendatix.SHOW_NOTIFICATION_BADGE"))
    }
}
