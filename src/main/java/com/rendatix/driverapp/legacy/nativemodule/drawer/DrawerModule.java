/*
 * Gives JavaScript one bridge call under the module name Drawer: openDrawer sends an app-wide
 * broadcast with a custom drawer-open action and leaves the drawer handling to whichever receiver
 * registered for that action.
 */
package com.rendatix.driverapp.legacy.nativemodule.drawer;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DrawerModule extends ReactContextBaseJavaModule {


    public DrawerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Drawer";
    }

    @ReactMethod
    public void openDrawer(Callback successCallback) {
        Intent intent = new Intent("com.rendatix.OPEN_DRAWER");
        getReactApplicationContext().sendBroadcast(intent);
    }
}
