/*
 * Registers the app's three notification channels, which differ only in importance and sound, and
 * clears posted notifications. createChannels works only on Android 8.0 (API 26) and later,
 * building each channel through a private factory whose ID is one of the public constants, while
 * clear works on every API level.
 */
package com.rendatix.driverapp.data

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.os.Build
import androidx.annotation.RequiresApi
import com.rendatix.driverapp.R

object NotificationWrapper {

    /**
     * Channel IDs registered by createChannels; on API 26+ a notification posted with an ID that
     * was never registered is not shown.
     */
    const val NOTIFICATION_CHANNEL_DEFAULT = "rendatix"
    const val NOTIFICATION_CHANNEL_SILENT = "rendatix-silent"
    const val NOTIFICATION_CHANNEL_HIGH = "rendatix-high"

    fun createChannels(app: Application) {
        // Channels exist only from API 26, so earlier versions have nothing to register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = app.getSystemService(NotificationManager::class.java)

        // Registering an ID that already exists only updates its name and description, so
        // importance or sound changes here do not reach devices that already created the channel.
        notificationManager.createNotificationChannel(defaultChannel(app))
        notificationManager.createNotificationChannel(noSoundChannel(app))
        notificationManager.createNotificationChannel(highPriorityChannel(app))
    }

    fun clear(app: Application) {
        val notificationManager = app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted, on any channel.
        notificationManager.cancelAll()
    }

    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun defaultChannel(app: Application): NotificationChannel {
        return NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT, app.resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun noSoundChannel(app: Application): NotificationChannel {
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_SILENT,
                app.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        // Null sound and null vibration pattern make this channel post silently while keeping
        // default importance.
        channel.setSound(null, null)
        channel.vibrationPattern = null
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun highPriorityChannel(app: Application): NotificationChannel {
        return NotificationChannel(NOTIFICATION_CHANNEL_HIGH,
                app.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
    }
}
