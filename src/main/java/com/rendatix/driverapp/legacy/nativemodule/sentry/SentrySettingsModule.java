/*
 * Hands the Sentry key, kept as an Android string resource, to JavaScript through the
 * "SentrySettings" module and its callback-based getKey method.
 */
package com.rendatix.driverapp.legacy.nativemodule.sentry;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.R;

public class SentrySettingsModule extends ReactContextBaseJavaModule {
    private static final String TAG = "SentrySettingsModule";

    public SentrySettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SentrySettings";
    }

    @ReactMethod
    public void getKey(Callback successCallback) {
        // The key is read from resources on every call and passed as the callback's only argument.
        successCallback.invoke(getReactApplicationContext().getString(R.string.sentry_key));
    }
}
