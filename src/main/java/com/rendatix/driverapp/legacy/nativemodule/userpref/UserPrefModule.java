/*
 * Gives JavaScript what it needs to call the backend and to show the driver's position, through
 * the "UserPref" module. getApiKey gathers the stored key, email, base URL, user agent and user
 * id, and logs each missing piece. When the key or the email is absent or empty it also broadcasts
 * a logout, yet it still returns every value in one callback. getDriverLocation returns the latest
 * recorded coordinates.
 */
package com.rendatix.driverapp.legacy.nativemodule.userpref;

import android.content.Intent;
import android.location.Location;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.legacy.geofence.LocationHistory;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.BuildUtil;

import timber.log.Timber;

public class UserPrefModule extends ReactContextBaseJavaModule {
    private static final String BASE_RN_TEST_URL = "http://localhost:8080";

    public UserPrefModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UserPref";
    }

    @ReactMethod
    public void getApiKey(Callback successCallback) {
        String apiKey = UserPref.getKey(getReactApplicationContext());
        String email = UserPref.getEmail(getReactApplicationContext());
        String baseUrl = BuildUtil.getBaseUrl(getReactApplicationContext());
        String userAgent = UserPref.getUserAgent(getReactApplicationContext());
        String userId = UserPref.getId(getReactApplicationContext());

        // A null or empty key sends a logout broadcast but does not stop the method; the callback
        // below is still invoked with the values as they were read.
        if (apiKey == null) {
            Timber.e(new Exception("Api key is null when forming RN auth. User: " + email));
            getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.user.LOGOUT"));
        } else if (apiKey.compareTo("") == 0) {
            Timber.e(new Exception("Api key is empty when forming RN auth. User: " + email));
            getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.user.LOGOUT"));
        }

        if (email == null) {
            Timber.e(new Exception("Email is null when forming RN auth"));
            getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.user.LOGOUT"));
        } else if (email.compareTo("") == 0) {
            Timber.e(new Exception("Email is empty when forming RN auth"));
            getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.user.LOGOUT"));
        }

        // A user agent equal to the bare prefix means no version was appended; this case is only
        // logged and, unlike a missing key or email, sends no logout.
        if (userAgent.compareTo("DriverApp-Android-v") == 0) {
            Timber.e(new Exception("No app version when forming RN auth"));
        }

        if (userId == null) {
            Timber.e(new Exception("UserId is null"));
        } else if (userId.compareTo("") == 0) {
            Timber.e(new Exception("UserId is empty"));
        }

        successCallback.invoke(baseUrl, email + ":" + apiKey, userAgent, userId);
    }

    @ReactMethod
    public void getDriverLocation(Callback successCallback) {
        Location lastLocation = LocationHistory.getLatestDriverLocation(getReactApplicationContext());
        successCallback.invoke(lastLocation.getLatitude(), lastLocation.getLongitude());
    }
}
