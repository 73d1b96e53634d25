/*
 * Handles a broadcast by posting a reminder notification that includes the driver's first name,
 * even when no driver is logged in. Injection must come first because both collaborators are
 * lateinit fields. Tapping the notification opens the app's launch activity through a
 * TaskStackBuilder back stack. FLAG_IMMUTABLE is added only from API 23, the first level that has
 * it.
 */
package com.rendatix.driverapp.util.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.TaskStackBuilder
import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driverapp.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class PushReceiver: BroadcastReceiver() {

    @Inject
    lateinit var driverStore: DriverStore

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without this call, reading driverStore or pushNotificationManager throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context)

        // The intent's contents are ignored. Title and message come from string resources, with
        // the stored first name placed into the message.
        val push = Push(
            title = context?.getString(R.string.title_reminder_notification),
            message = context?.getString(R.string.text_reminder_notification, driverStore.firstName))

        // Throws if the broadcast has no context; the app's launch activity is the
        // notification's tap target.
        val pendingIntent = TaskStackBuilder.create(context!!)
            .addNextIntent(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            .getPendingIntent(
                // request code of the reminder notification
                4200,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

        // evenUnlogged = true bypasses the manager's login check, so the reminder appears even for
        // a logged-out driver.
        pushNotificationManager.sendNotification(push, pendingIntent, evenUnlogged = true)
    }
}
