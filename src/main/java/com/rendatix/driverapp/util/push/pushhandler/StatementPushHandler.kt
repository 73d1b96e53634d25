/*
 * Posts a notification for OPEN_STATEMENT pushes. Tapping it restarts MainActivity's task with an
 * open-statement flag and the time the intent was built.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val NOTIFICATION_CODE_OPEN_STATEMENT = "OPEN_STATEMENT"
private const val OPEN_STATEMENT = "open-statement"

class StatementPushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_OPEN_STATEMENT)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(push: Push) {
        pushNotificationManager.sendNotification(push, createMainActivityIntent(push))
    }

    private fun createMainActivityIntent(push: Push): PendingIntent {
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE is added only from API
            // 23 (M), where it exists.
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // makeRestartActivityTask starts MainActivity as the root of a cleared task, so earlier
        // screens are not kept behind it.
        val intent = Intent.makeRestartActivityTask(Intent(application, MainActivity::class.java).component)

        intent.putExtra("receivedAt", System.currentTimeMillis())
        intent.putExtra(OPEN_STATEMENT, true)

        // Android ignores extras when matching PendingIntents, so using push.id as the request
        // code stops notifications with different ids from sharing one.
        return PendingIntent.getActivity(
            application,
            push.id,
            intent,
            flags
        )
    }
}
