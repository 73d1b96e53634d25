/*
 * Handles a push intent on the legacy route. It checks that the intent is a non-empty message-type
 * GCM intent and reads the payload string. A JSON object payload is parsed into a Notification and
 * sent to a handler chosen by its uppercased code. Code groups are built from string resources on
 * each call. Any exception is logged rather than thrown.
 */
package com.rendatix.driverapp.util.push.retro

import android.content.Context
import android.content.Intent

import com.google.android.gms.gcm.GoogleCloudMessaging
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.model.Notification
import com.rendatix.driverapp.legacy.notif.AppWaker
import com.rendatix.driverapp.legacy.notif.SettingsNotification
import com.rendatix.driverapp.legacy.util.NotificationUtil

import timber.log.Timber

object LegacyNotificationReceiver {
  fun handleIntent(context: Context, intent: Intent?) {
    // The parsed code is uppercased before lookup and contains is case-sensitive, so these
    // resource values only match if they are uppercase.
    val orderCodes = arrayOf(
        context.getString(R.string.gcm_code_order_offer),
        context.getString(R.string.gcm_code_order_taken),
        context.getString(R.string.gcm_code_update_order_push),
        context.getString(R.string.gcm_code_update_order_request_push),
        context.getString(R.string.gcm_code_order_cancelled),
        context.getString(R.string.gcm_code_order_deallocated),
        context.getString(R.string.gcm_code_flex_election_won)
    )

    val notificationCodes = arrayOf(
        context.getString(R.string.gcm_code_notification),
        context.getString(R.string.gcm_code_web_view),
        context.getString(R.string.gcm_code_statement)
    )

    val settingsCodes = arrayOf(context.getString(R.string.gcm_code_settings))

    val newsCodes = arrayOf(context.getString(R.string.gcm_code_news))

    val docsCodes = arrayOf(context.getString(R.string.gcm_code_docs_notification))

    // A null intent returns here, after the code lists have already been built.
    if (intent == null) return
    val gcm = GoogleCloudMessaging.getInstance(context)
    val messageType = gcm.getMessageType(intent)

    val extras = intent.extras

    // Only data messages with some extras go further; other GCM message types are ignored.
    if (!extras!!.isEmpty && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE == messageType) {
      Timber.i("Received: $extras")
      val payload = extras.getString(context.getString(R.string.gcm_payload_key))
      // Parse or dispatch failures are logged and dropped, so a bad push cannot end the broadcast
      // with an exception.
      try {
        // A payload that does not start with "{" is not parsed, for example a JSON array such as
        // "[...]".
        if (payload!!.startsWith("{")) {
          val gson = MainApplication.gson
          val notification = gson.fromJson(payload, Notification::class.java)
          if (notification == null) {
            Timber.i("object notification is null")
            return
          }

          // For example, "order_offer" becomes "ORDER_OFFER", so the server's casing does not
          // matter.
          val code = notification.code.toUpperCase()
          Timber.i("got push with code: $code")

          // The first matching group wins, and a code in no group is silently ignored.
          if (notificationCodes.contains(code)) {
            NotificationUtil.sendNotification(context, notification)
          } else if (orderCodes.contains(code)) {
            AppWaker.wakeApp(extras, context)
          } else if (settingsCodes.contains(code)) {
            SettingsNotification.received(context, notification)
          } else if (newsCodes.contains(code)) {
            // News and docs codes post a notification and then also update the matching settings
            // state.
            NotificationUtil.sendNotification(context, notification)
            SettingsNotification.receiveNews(context)
          } else if (docsCodes.contains(code)) {
            NotificationUtil.sendNotification(context, notification)
            SettingsNotification.receiveDocsItem(context)
          }
        } else {
          Timber.i("json was ignored because is a array. app expected a object")
        }
      } catch (e: Exception) {
        Timber.e(e)
        Timber.w(e)
      }
    }
  }
}
