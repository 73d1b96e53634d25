/*
 * sendNotification does the whole job in one pass: it makes sure the channel exists, builds a tap
 * intent for the app's launcher activity, fills the text and posts the notification under an id.
 */
package com.rendatix.driverapp.legacy.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Notification;

/**
 * Shows a push to the driver as a system notification that opens the app.
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "rendatix-notification";

    /**
     * Notifications with the same id replace each other; one without id (0) uses its code.
     */
    public static void sendNotification(Context context, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on; creating one with an id that is already registered
        // does not add a second channel, so this runs on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.legacy_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the notification is still shown, only with no tap action.
        // Request code 0 and the same intent make all notifications share one PendingIntent.
        PendingIntent pendingIntent = intent == null ? null
                : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String title = StringUtil.isEmpty(notification.getTitle())
                ? context.getString(R.string.app_name) : notification.getTitle();
        android.app.Notification shown = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // A null code goes through String.valueOf as "null", so every notification with neither id
        // nor code gets the same id and replaces the previous one.
        int id = notification.getId() != 0 ? notification.getId()
                : String.valueOf(notification.getCode()).hashCode();
        manager.notify(id, shown);
    }
}
