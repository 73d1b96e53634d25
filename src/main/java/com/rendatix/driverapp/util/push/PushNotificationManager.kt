/*
 * Builds and posts Android notifications from Push models. sendNotification checks login state,
 * then showNotification picks a channel from a remote-config flag. It maps the push's sound and
 * icon keys to resources through the two Push extensions and posts the result. A positive
 * stickyDuration makes the notification ongoing and time-limited. The remote-config wrapper is
 * field-injected, so it must be set before any notification is shown.
 */
package com.rendatix.driverapp.util.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driverapp.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Manage push notification behavior
 */
class PushNotificationManager @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val driverStore: DriverStore)
{

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    companion object {
        private const val ICON_TYPE_ALERT = "alert"
        private const val ICON_TYPE_CASH = "cash"
        private const val SOUND_TYPE_ALERT = "alert"
        private const val SOUND_TYPE_CASH = "cash"
        /**
         * Android vibration pattern of alternating off/on times: no initial delay, vibrate 400 ms,
         * pause 200 ms, vibrate 200 ms.
         */
        private val VIBRATION_PATTERN = longArrayOf(0, 400, 200, 200)
    }

    fun sendNotification(push: Push, pendingIntent: PendingIntent? = null, evenUnlogged: Boolean = false) {
        // When no driver is logged in, nothing is shown or logged unless the caller passes
        // evenUnlogged.
        if (driverStore.isLogged || evenUnlogged) {
            Timber.i("Sending notification")
            // A stickyDuration of zero or less gives an ordinary notification that is not ongoing.
            showNotification(push, push.stickyDuration > 0L, pendingIntent)
        }

    }

    private fun showNotification(push: Push, isSticky: Boolean, pendingIntent: PendingIntent? = null) {
        val notificationStyle = NotificationCompat.BigTextStyle().bigText(push.message)
        // The channel is chosen on each call, so a change to the remote flag affects only later
        // notifications.
        val channelLog =
            if (firebaseRemoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_HIGH_PRIORITY_IN_NOTIFICATIONS))
                "rendatix-high"
            else
                "rendatix"

        val builder = NotificationCompat.Builder(context, channelLog)
            .setSmallIcon(push.getIconResource())
            .setVibrate(VIBRATION_PATTERN)
            .setContentTitle(push.title)
            .setStyle(notificationStyle)
            .setContentText(push.message)
            .setContentIntent(pendingIntent)
            .setSound(push.getSoundUri(context))
            .setAutoCancel(push.autoCancel)
            .setOngoing(isSticky)
            .setGroup(push.code)

        // Only sticky notifications get a timeout. For example, a stickyDuration of 30000 removes
        // the ongoing notification after 30 seconds.
        if (isSticky) {
            builder.setTimeoutAfter(push.stickyDuration)
        }

        // The id comes from the push's hashCode, so a push with the same hashCode replaces the
        // earlier notification instead of adding a new one.
        notificationManager.notify(push.hashCode(), builder.build())
    }

    /**
     * Any sound value other than the cash key gets the device's default notification sound.
     */
    fun Push.getSoundUri(context: Context): Uri =
        when (sound) {
            SOUND_TYPE_CASH -> Uri.parse("android.resource://" + context.packageName + "/" + R.raw.cash)
            else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

    /**
     * Any icon value other than the cash key gets the generic notification icon.
     */
    fun Push.getIconResource(): Int =
        when (icon) {
            ICON_TYPE_CASH -> R.drawable.ic_action_cash
            else -> R.drawable.ic_notification
        }
}
