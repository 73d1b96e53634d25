/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the driver app. Each message
 * may first restart BackgroundService in the foreground. The message is then routed either to the
 * Insider SDK or, converted to an Intent, to PushManager. New tokens go to DriverUseCase and are
 * tracked as an analytics event.
 */
package com.rendatix.driverapp.data.push

import android.app.NotificationManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.push.PushManager
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driverapp.data.analytics.PushEvent
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import com.rendatix.driverapp.legacy.location.BackgroundService
import com.useinsider.insider.Insider

import dagger.android.AndroidInjection

import javax.inject.Inject

class RendatixFirebaseMessagingService : FirebaseMessagingService() {

    @Inject lateinit var driverUseCase: DriverUseCase
    @Inject lateinit var driverStore: DriverStore
    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var remoteConfig: FireBaseRemoteConfigWrapper
    @Inject lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before any message
        // or token callback reads them. Reading them uninjected would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The restart check runs for every message, Insider ones included, before the message is
        // routed.
        if (isRestartServiceRequired()) {
            ContextCompat.startForegroundService(this, BackgroundService.newIntent(this))
        }
        if (isInsiderNotification(remoteMessage)) {
            Insider.Instance.handleFCMNotification(this, remoteMessage)
        } else {
            val intent = remoteMessage.toIntent()
            pushManager.handlePushIntent(intent)
        }
    }

    override fun onNewToken(token: String) {
        driverUseCase.onNewToken(token)
        AnalyticsFacade.trackEvent(PushEvent.TOKEN_UPDATED)
    }

    // Restart is needed only when no active notification has id 10
    private fun isRestartServiceRequired(): Boolean {
        // The SDK check is needed because NotificationManager.activeNotifications exists only from
        // API 23 (M). Because && short-circuits, it is never called when the flag is off, no
        // driver is logged in or the device is older.
        return if (remoteConfig.isRemoteConfigEnabled(RemoteConfigEnum.RESTART_OFFER_ON_PUSH) &&
            driverStore.isLogged &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            val notifications = notificationManager.activeNotifications
            var result = true
            // Example: active ids 3 and 10 give false on reaching 10. With no active notifications
            // the loop never runs and the result stays true.
            for (notification in notifications) {
                if (notification.id == 10) {
                    result = false
                    break
                }
            }
            result
        } else {
            false
        }
    }

    // Checks whether the push was sent by Insider
    private fun isInsiderNotification(remoteMessage: RemoteMessage?): Boolean {
        // The comparison is case-sensitive, so a source of "insider" falls through to PushManager.
        return remoteMessage != null &&
            remoteMessage.data.containsKey("source") &&
            remoteMessage.data["source"].equals("Insider")
    }
}
