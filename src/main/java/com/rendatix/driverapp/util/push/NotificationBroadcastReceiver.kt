/*
 * Receives push broadcasts, injects its dependencies, then uses a remote config flag to pick the
 * handler for each intent. When the flag is on, the intent goes to PushManager; when it is off, it
 * goes to LegacyNotificationReceiver. The flag is read again on every broadcast, so a config
 * change applies to the next push without a restart.
 */
package com.rendatix.driverapp.util.push

import android.content.Context
import android.content.Intent
import android.support.v4.content.WakefulBroadcastReceiver

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driverapp.util.push.retro.LegacyNotificationReceiver

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class NotificationBroadcastReceiver : WakefulBroadcastReceiver() {

  @Inject
  lateinit var pushManager: PushManager

  @Inject
  lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

  override fun onReceive(context: Context, intent: Intent) {
    // Injection has to run before either lateinit field is read, or the first access would throw.
    AndroidInjection.inject(this, context)

    // Remote config chooses between the new push pipeline and the legacy receiver
    val isNewNotificationEnabled = remoteConfigWrapper
        .isRemoteConfigEnabled(RemoteConfigEnum.IS_NEW_NOTIFICATION_ENABLED)

    Timber.i("Received Push Notification ${if (isNewNotificationEnabled) "with new logic" else "with old logic"}")

    if (isNewNotificationEnabled) {
      pushManager.handlePushIntent(intent)
    } else {
      LegacyNotificationReceiver.handleIntent(context, intent)
    }
  }
}
