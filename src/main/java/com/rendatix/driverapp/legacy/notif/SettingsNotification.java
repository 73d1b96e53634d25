/*
 * Routes incoming push notifications to local effects. received picks an action from the
 * notification title: one title resets the stored EMV tables update value, and the others send
 * broadcasts for other components to handle. receiveNews and receiveDocsItem add one to their
 * stored unread counts and broadcast the badge action. Each helper catches and logs its own
 * exceptions, so a failing step never reaches the caller.
 */
package com.rendatix.driverapp.legacy.notif;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rendatix.driverapp.legacy.charge.pagarme.EMVTablesUpdateHelper;
import com.rendatix.driverapp.legacy.model.Notification;
import com.rendatix.driverapp.legacy.pref.NewsPref;
import com.rendatix.driverapp.legacy.pref.UnreadDocsPref;

import timber.log.Timber;

public class SettingsNotification {
    private static final String TAG = "SettingsNotification";

    /**
     * Titles are matched exactly and case-sensitively with compareTo; any other title falls
     * through every branch and leaves received with no effect.
     */
    private static final String TITLE_RESET_PAGARME_EMV_TABLES = "reset-emv-tables";
    private static final String TITLE_UPDATE_DRIVER_PROFILE = "update-driver-profile";
    private static final String TITLE_DRIVER_INCIDENT_UPDATE = "driver-incident-update";

    public static void received(Context context, Notification notification) {
        Log.d(TAG, "Received notification code: " + notification.getCode() + ", title: " + notification.getTitle());
        String title = notification.getTitle();

        // A notification with no title is logged above and otherwise ignored.
        if(null == title){

            return;

        } else  if (title.compareTo(TITLE_RESET_PAGARME_EMV_TABLES) == 0) {
            // Stores 0L as the tables' last-update value through EMVTablesUpdateHelper; no
            // broadcast is sent for this title.
            EMVTablesUpdateHelper.setTablesUpdated(context, 0L);
        } else if (title.compareTo(TITLE_UPDATE_DRIVER_PROFILE) == 0) {
            updateDriverProfile(context);
        } else if (title.compareTo(TITLE_DRIVER_INCIDENT_UPDATE) == 0) {
            driverIncidentUpdate(context, notification);
        }

    }

    public static void receiveNews(Context context) {
        try {
            // Reads the stored count and writes it back plus one, e.g. a stored 3 becomes 4,
            // before the badge broadcast is sent.
            NewsPref.setUnreadNewsCount(context, NewsPref.getUnreadNewsCount(context) + 1);
            Intent showBadgeIntent = new Intent("com.rendatix.SHOW_NOTIFICATION_BADGE");
            context.sendBroadcast(showBadgeIntent);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void receiveDocsItem(Context context) {
        try {
            UnreadDocsPref.setUnreadDocsCount(context,
                    UnreadDocsPref.getUnreadDocsCount(context) + 1);
            Intent showBadgeIntent = new Intent("com.rendatix.SHOW_NOTIFICATION_BADGE");
            context.sendBroadcast(showBadgeIntent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static void updateDriverProfile(Context context) {
        try {
            Log.d(TAG, "will get driver profile");

            Intent getDriverProfileIntent = new Intent("com.rendatix.BROADCAST_UPDATE_DRIVER_PROFILE");
            context.sendBroadcast(getDriverProfileIntent);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static void driverIncidentUpdate(Context context, Notification notification) {
        try {
            Log.d(TAG, "Got driver incident update push");

            Intent driverIncidentIntent = new Intent("com.rendatix.BROADCAST_DRIVER_INCIDENT_UPDATE");
            // The whole Notification object goes along as the "notification" extra, so receivers
            // get its code and title as well as the action.
            driverIncidentIntent.putExtra("notification", notification);

            context.sendBroadcast(driverIncidentIntent);

        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
