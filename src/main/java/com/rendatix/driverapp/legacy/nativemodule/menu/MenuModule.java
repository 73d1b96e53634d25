/*
 * Connects menu actions from JavaScript, under the module name Menu, to native Android: opening a
 * screen by name, logging out and reporting the app version. Logout runs in a fixed order: it
 * fires the server request, clears ReactNativePreLoader, shows a toast, stops the background
 * service, and starts the welcome screen before it finishes the current activity. Activities are
 * started from the application context, so each intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.rendatix.driverapp.legacy.nativemodule.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.PairingTerminalActivity;
import com.rendatix.driverapp.legacy.base.ReactNativePreLoader;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import javax.annotation.Nonnull;

import timber.log.Timber;

public class MenuModule extends ReactContextBaseJavaModule {


    private static final String TAG = "MenuModule";

    public MenuModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Menu";
    }

    /**
     * Only the name PairingActivity is recognised; any other string is logged as a warning and
     * ignored, and no error goes back to JavaScript.
     */
    @ReactMethod
    void startActivity(String name) {
        final Context context = getReactApplicationContext().getApplicationContext();

        switch (name) {
            case "PairingActivity":
                Intent intent = new Intent(context, PairingTerminalActivity.class);
                // Needed because the context is the application context and not an activity;
                // Android refuses to start an activity from a non-activity context without a
                // new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;

            default:
                Log.w(TAG, "Unknown activity " + name);
                break;
        }
    }

    /**
     * Logout request; on either outcome the stored session is cleared, as the app's own logout
     * does once the server has answered, and the local logout goes ahead without waiting for it.
     */
    public void callLogout() {
        final Context context = getReactApplicationContext();

        RendatixRestClient.post(context, context.getString(R.string.url_logout), null, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.i(TAG, "Logout success");
                UserPref.clear(context);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.i(TAG, "Status code error: " + statusCode);
                UserPref.clear(context);
            }
        });
    }

    @ReactMethod
    void logout() {

        callLogout();
        ReactNativePreLoader.clear();

        // The toast is wrapped so that a failure to show it, which is reported to Timber, cannot
        // stop the service shutdown and navigation that follow.
        try {
            Toast.makeText(getReactApplicationContext(), R.string.message_logout, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Timber.e(e);
        }

        Context context = getReactApplicationContext().getApplicationContext();
        context.stopService(new Intent(context, BackgroundService.class));
        Intent i = new Intent(context, WelcomeActivity.class);
        // Destroy react activity when navigating to Login
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
        // getCurrentActivity can be null when no React activity is attached, and in that case
        // nothing is finished.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    @ReactMethod
    void getAppVersion(@Nonnull Callback success) {
        Context context = getReactApplicationContext();
        success.invoke(SysUtil.getAppVersion(context));
    }
}
