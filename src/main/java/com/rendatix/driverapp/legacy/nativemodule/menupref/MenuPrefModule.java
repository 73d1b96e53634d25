/*
 * Lets JavaScript, under the module name MenuNotification, reset unread counters kept in MenuPref
 * and read the notification count that MenuPref reports. Each method writes first and only then
 * answers through the callback, so JavaScript receives the updated state.
 */
package com.rendatix.driverapp.legacy.nativemodule.menupref;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.legacy.pref.MenuPref;

public class MenuPrefModule extends ReactContextBaseJavaModule {

    public MenuPrefModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MenuNotification";
    }

    @ReactMethod
    public void markNewsletterAsRead(Callback success) {
        MenuPref.setUnreadNewsCount(getReactApplicationContext(), 0);
        success.invoke();
    }

    @ReactMethod
    public void markDocumentsAsRead(Callback success) {
        MenuPref.setUnreadDocsCount(getReactApplicationContext(), 0);
        success.invoke();
    }

    /**
     * Mark all as read
     *
     * @param success on return
     */
    public void markAllAsRead(Callback success) {
        MenuPref.setUnreadNewsCount(getReactApplicationContext(), 0);
        success.invoke(MenuPref.getNotificationsCount(getReactApplicationContext()));
    }

    @ReactMethod
    public void getNotificationsCount(Callback success) {
        success.invoke(MenuPref.getNotificationsCount(getReactApplicationContext()));
    }
}
