/*
 * Receives push messages, parses the JSON payload into a Notification and routes it by its code.
 * After that it always schedules an immediate alarm aimed at AlarmReceiver. handleIntent builds
 * five code lists from string resources and checks them in turn. They cover system notification
 * only, waking the app through AppWaker, settings changes, and news and document items, which both
 * post a notification and tell SettingsNotification. A code found in none of the lists is logged
 * and then dropped.
 */
package com.rendatix.driverapp.legacy.notif;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Notification;
import com.rendatix.driverapp.legacy.util.NotificationUtil;

import java.util.Arrays;

import timber.log.Timber;

public class NotificationBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Received Push Notification");

        handleIntent(context, intent);

        // immediate alarm that triggers AlarmReceiver
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmReceiver.class);
        // Request code 0 and flags 0 with the same target give the same PendingIntent each time,
        // so a new alarm replaces one still pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
        // RTC_WAKEUP at the current time fires at once and can wake the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }

    private void handleIntent(Context context, Intent intent) {
        // The lists are built from string resources on each message, and matching is exact against
        // the upper-cased code.
        String[] WAKE_ON = new String[]{
                // wakeup app on this notifications:
                context.getString(R.string.gcm_code_order_offer),
                context.getString(R.string.gcm_code_order_taken),
                context.getString(R.string.gcm_code_update_order_push),
                context.getString(R.string.gcm_code_update_order_request_push),
                context.getString(R.string.gcm_code_order_cancelled),
                context.getString(R.string.gcm_code_order_deallocated),
                context.getString(R.string.gcm_code_flex_election_won)
        };

        String[] NOTIFICATION = new String[]{
                // only send notification to system
                context.getString(R.string.gcm_code_notification),
                context.getString(R.string.gcm_code_web_view),
                context.getString(R.string.gcm_code_statement)
        };

        String[] SETTINGS = new String[]{
                context.getString(R.string.gcm_code_settings)
        };

        String[] NEWS = new String[]{
                // Send a notification to System and call SettingsNotification.receiveNews(Context)
                context.getString(R.string.gcm_code_news)
        };

        String[] DOCS_NOTIFICATION = new String[]{
                // Send a notification to System and call SettingsNotification.receiveDocsItem(Context)
                context.getString(R.string.gcm_code_docs_notification)
        };

        if (intent != null) {
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
            String messageType = gcm.getMessageType(intent);

            // Only intents with non-empty extras and message type "gcm" are handled; other intents
            // are ignored without logging.
            if (!extras.isEmpty() && "gcm".equals(messageType)) {
                Timber.i("Received: " + extras.toString());
                // The payload is a JSON string stored under a key read from resources. If it is
                // absent, startsWith throws and the catch below logs it.
                String payload = extras.getString(context.getString(R.string.gcm_payload_key));

                try {
                    // Only JSON objects are parsed; an array or other text is logged and skipped.
                    if (payload.startsWith("{")) {
                        Notification notif = MainApplication.gson.fromJson(payload, Notification.class);
                        if (notif != null) {
                            // get the code
                            String code = notif.getCode().toUpperCase();

                            Timber.i("got push with code: " + code);

                            // Order matters: the first list holding the code wins, so a code that
                            // appears in two lists takes the earlier branch.
                            if(Arrays.asList(NOTIFICATION).contains(code)){
                                // system notification only
                                NotificationUtil.sendNotification(context, notif);
                            } else if (Arrays.asList(WAKE_ON).contains(code)) {
                                // wake up the app
                                AppWaker.wakeApp(extras, context);
                            } else if (Arrays.asList(SETTINGS).contains(code)) {
                                // received a push for settings change
                                SettingsNotification.received(context, notif);
                            } else if (Arrays.asList(NEWS).contains(code)) {
                                // News and document codes both post the system notification first
                                // and then update SettingsNotification.
                                NotificationUtil.sendNotification(context, notif);
                                SettingsNotification.receiveNews(context);
                            } else if (Arrays.asList(DOCS_NOTIFICATION).contains(code)){
                                NotificationUtil.sendNotification(context, notif);
                                SettingsNotification.receiveDocsItem(context);
                            }
                        } else {
                            Timber.i("object notification is null");
                        }
                    } else {
                        Timber.i("json was ignored because is a array. app expected a object");
                    }
                } catch (Exception e) {
                    // Any exception from parsing or dispatch is logged twice, at error and at
                    // warning level, and the push is dropped.
                    Timber.e(e);
                    Timber.w(e);
                }
            }
        }
    }
}
