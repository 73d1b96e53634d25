/*
 * Lets JavaScript ask native code to hide the notification by sending an app-wide broadcast; the
 * "NotificationModule" module holds no state and does no hiding itself.
 */
package com.rendatix.driverapp.legacy.nativemodule.notification;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NotificationModule extends ReactContextBaseJavaModule {
    public NotificationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NotificationModule";
    }

    @ReactMethod
    public void hideNotification(Callback successCallback) {
        // An implicit broadcast with only an action set; whatever component registered for this
        // action does the actual hiding.
        Intent hideNotificationIntent = new Intent("com.rendatix.driverapp.BROADCAST_HIDE_NOTIFICATION");
        getReactApplicationContext().sendBroadcast(hideNotificationIntent);
    }
}
