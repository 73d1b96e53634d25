/*
 * Sends badge counts to JavaScript as a "driverNotification" device event whose payload map holds
 * the newsletter and documents counts under those two keys, so both counts always arrive together
 * in a single event.
 */
package com.rendatix.driverapp.legacy.nativemodule.notification;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class NotificationEmitter {
    public static final String TAG = "NotificationEmitter";

    /**
     * The same action string that NewsPrefModule and SettingsNotification write out as a literal
     * when they broadcast a badge update.
     */
    public static final String BROADCAST_SHOW_NOTIFICATION_BADGE = "com.rendatix.SHOW_NOTIFICATION_BADGE";
    public static void emit(@NonNull final ReactContext reactContext, int newsletterCount, int documents) {
        WritableMap messageMap = new WritableNativeMap();
        messageMap.putInt("newsletter", newsletterCount);
        messageMap.putInt("documents", documents);
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("driverNotification", messageMap);
    }
}
