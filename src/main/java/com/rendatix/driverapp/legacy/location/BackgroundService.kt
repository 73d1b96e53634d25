/*
 * Keeps a logged-in driver's background work running as a foreground service: on creation it
 * either stops at once (driver logged out) or starts location tracking, registers an availability
 * receiver and starts the offer controller. Both onStartCommand and the availability broadcast
 * rebuild the ongoing notification and call startForeground with it. onDestroy releases these
 * resources only if initialization actually ran, which the hasInitialized flag records.
 */
package com.rendatix.driverapp.legacy.location

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.offer.data.OfferController
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import com.rendatix.driverapp.util.analytics.PerformanceTrackerRunner
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class BackgroundService : JobIntentService() {

    @Inject
    lateinit var driverStore: DriverStore

    @Inject
    lateinit var offerController: OfferController
    private var notification: Notification? = null

    private var locationBackgroundService: LocationBackgroundService? = null
    private var performanceTrackerRunner: PerformanceTrackerRunner? = null

    /**
     * Set only in initialize; onDestroy checks it so that a service stopped early for a logged-out
     * driver does not unregister a receiver it never registered or destroy an offer controller it
     * never created.
     */
    private var hasInitialized = false

    companion object {

        const val USER_STATUS_ALERT = "alert"
        const val USER_STATUS_AVAILABLE = "available"
        const val USER_STATUS_UNAVAILABLE = "unavailable"

        /**
         * Action the receiver filters on; sending a broadcast with it refreshes the foreground
         * notification, but only while the driver is logged in.
         */
        const val BROADCAST_RECEIVER_AVAILABILITY = "com.rendatix.background.service.AVAILABILITY"

        const val STATUS_KEY = "status"

        const val NOTIFICATION_ID = 10

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, BackgroundService::class.java)
    }

    /**
     * Registered on the application context in initialize and unregistered in onDestroy, so its
     * lifetime matches the initialized service.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {
                BROADCAST_RECEIVER_AVAILABILITY -> {
                    // Login is checked again here because it can end after the service was
                    // created.
                    if (driverStore.isLogged) {
                        Timber.i("onReceive Broadcast")
                        createServiceNotification()
                    }
                }
            }
        }
    }

    override fun onCreate() {

        // Injection must come before super.onCreate and before driverStore is read, since reading
        // a lateinit field before injection throws.
        AndroidInjection.inject(this)
        super.onCreate()

        Timber.i("Creating the location service")

        if (!driverStore.isLogged) {
            // Returning before initialize leaves hasInitialized false, so onDestroy skips the
            // cleanup.
            stopSelf()
            return
        }
        initialize()
    }

    private fun initialize() {
        hasInitialized = true
        startLocationService()
        applicationContext.registerReceiver(receiver, IntentFilter(BROADCAST_RECEIVER_AVAILABILITY))
        offerController.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky service restarted by the system can receive a null intent; in that case it
        // stays sticky without posting a notification.
        intent ?: return Service.START_STICKY
        createServiceNotification()

        return Service.START_STICKY
    }

    private fun startLocationService() {
        locationBackgroundService =
                LocationBackgroundService(applicationContext)
    }

    private fun createServiceNotification() {
        Timber.i("Send notification")
        // PendingIntent.FLAG_IMMUTABLE exists only from API 23 (M), so older devices pass 0.
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE
        }
        val intent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)
        notification = NotificationCompat.Builder(
                this,
                "rendatix-silent"
        )
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(MainApplication.getTitle(applicationContext))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build()
        // The fixed id 10 means each call replaces the same notification instead of adding
        // another.
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        Timber.i("Destroying the location service")

        if (hasInitialized) {
            // References are cleared after shutdown so a later onDestroy cannot stop them twice.
            locationBackgroundService?.let {
                it.onDestroy()
                locationBackgroundService = null
            }
            performanceTrackerRunner?.let {
                it.stopTracking()
                performanceTrackerRunner = null
            }
            applicationContext.unregisterReceiver(receiver)
            offerController.onDestroy()
        }
        super.onDestroy()
    }
}
