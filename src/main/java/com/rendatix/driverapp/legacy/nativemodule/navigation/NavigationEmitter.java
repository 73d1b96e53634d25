/*
 * Pushes a route string to the JavaScript side as a "navigation" device event through React
 * Native's RCTDeviceEventEmitter, so any JS listener registered under that event name receives the
 * route as its payload.
 */
package com.rendatix.driverapp.legacy.nativemodule.navigation;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class NavigationEmitter {
    public static final String TAG = "NavigationEmitter";

    public static void navigateTo(@NonNull final ReactContext reactContext, String route) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("navigation", route);
    }
}
