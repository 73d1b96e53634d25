/*
 * Exposes the stored unread-news count to JavaScript as the "NewsPref" native module: one method
 * reads the count from NewsPref and passes it to a callback, and the other sets it to zero and
 * then broadcasts the badge action.
 */
package com.rendatix.driverapp.legacy.nativemodule.newspref;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.legacy.pref.NewsPref;

public class NewsPrefModule extends ReactContextBaseJavaModule {
    private static final String TAG = "NewsPrefModule";

    public NewsPrefModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NewsPref";
    }

    @ReactMethod
    public void markAllAsRead(Callback successCallback) {
        // The count is stored as zero before the badge broadcast is sent, so the new value is
        // already in place when the broadcast goes out.
        NewsPref.setUnreadNewsCount(getReactApplicationContext(), 0);
        Intent showBadgeIntent = new Intent("com.rendatix.SHOW_NOTIFICATION_BADGE");
        getReactApplicationContext().sendBroadcast(showBadgeIntent);
    }

    @ReactMethod
    public void getUnreadNewsCount(Callback successCallback) {
        successCallback.invoke(NewsPref.getUnreadNewsCount(getReactApplicationContext()));
    }
}
