/*
 * Callback through which NotificationRegistrationManager delivers a non-null registration id.
 */
package com.rendatix.driverapp.legacy.notif;

public interface  NotificationsRegistrationIdReceiver {
     public void onGcmRegistrationReceived(String passedinString);

}
