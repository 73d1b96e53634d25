package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.rendatix.driver.base.legacy.UserPrefSlim;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.base.ReactNativePreLoader;
import com.rendatix.driverapp.legacy.notif.ActivityMessageDisplay;
import com.rendatix.driverapp.legacy.notif.NotificationRegistrationManager;
import com.rendatix.driverapp.legacy.notif.NotificationsRegistrationIdReceiver;
import com.rendatix.driverapp.legacy.pref.GCMPref;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;

/**
 * Startup screen. It makes sure a push registration id exists for the current app version, waits
 * briefly, then opens home or welcome depending on whether the user is logged in.
 */
public class OldSplashActivity extends BaseActivity implements NotificationsRegistrationIdReceiver, ActivityMessageDisplay {
    private static final String TAG = OldSplashActivity.class.getSimpleName();

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Delay in milliseconds between having a registration id and closing the splash.
     */
    private static final int SPLASH_DISPLAY_TIME = 1500; // 1.5s;

    private static final int TOAST_NOTIFICATION = 100;

    private String regID;
    private NotificationRegistrationManager messagingManager; // Manages new gcm registration to google cloud messaging.

    public Handler uiMessageHandler = new Handler(); // Handles messages that will be displayed at the gui thread.
    public Handler splashHandler = new Handler();

    /**
     * Splash runnable.
     */
    private Runnable closeSplashRunnable = new Runnable() {
        @Override
        public void run() {
            closeSplash();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideActionBar();

        if (UserPrefSlim.INSTANCE.isLogged(this)) {
            // The React "OfferReceiver" component is preloaded only for logged-in users, so that
            // it is ready when home opens.
            ReactNativePreLoader.preLoad(this, getRendatixApp().getReactInstanceManager(), "OfferReceiver", null);
        }

        // Check if this device is compatible with Google Play Services.
        if (isGooglePlayServicesAvailable()) {
            startRegistration();
        } else {
            // Without Play Services no registration starts, so the splash never closes on its own.
            // The 5000 duration is ignored by displayMessage.
            displayMessage(getString(R.string.message_alert_google_play_not_found), 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on resume so that the error dialog reappears after the user returns, for
        // example from the Play Store. The result is ignored and no registration is started from
        // here.
        isGooglePlayServicesAvailable();
    }

    /**
     * After we have received the regId from google we startSplashCountdown for 1500 ms.
     */
    private void startSplashCountdown() {
        splashHandler.postDelayed(closeSplashRunnable, SPLASH_DISPLAY_TIME);
    }

    /**
     * Close splash activity and starts home or welcome one.
     */
    private void closeSplash() {
        Intent intent;
        if (UserPrefSlim.INSTANCE.isLogged(this)) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, WelcomeActivity.class);
        }
        // SINGLE_TOP reuses the target if it is already on top. Unlike the login flow, the task is
        // not cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If it doesn't, display a dialog that allows users
     * to download the APK from the Google Play Store or enable it in the device's system settings.
     */
    private boolean isGooglePlayServicesAvailable() {
        boolean result = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            result = false;
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // For recoverable errors a dialog offers the fix, using request code 9000.
                // Otherwise the activity finishes.
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                displayMessage(getString(R.string.message_alert_device_not_support_google_play), 5000);
                finish();
            }
        }
        return result;
    }

    /**
     * Sets up the UI message handler and kicks off the GCM registration process when needed.
     */
    private void startRegistration() {
        // Set up the handler used to schedule UI messages for the UI thread.

        setupMessageHandler();
        // Only contact GCM to get a new GCM registration if needed to..
        if (needsNewGCMRegistration()) {
            // Do the GCM registration.
            messagingManager = new NotificationRegistrationManager(OldSplashActivity.this, this, this, BuildUtil.getGcmSenderId());
        } else {
            regID = GCMPref.getGcmRegId(this);
            onGcmRegistrationReceived(regID);
        }
    }

    /**
     * Checks if there is a reason to contact GCM for new registration information.
     *
     * @return true when the stored registration id is missing, too short or from another app version
     */
    public boolean needsNewGCMRegistration() {
        boolean result = true;
        regID = GCMPref.getGcmRegId(this);

        // A new registration is needed when the stored id is null, empty or shorter than 10
        // characters. It is also needed when the stored app version differs from the installed
        // one, because ids are tied to a version.
        if (regID == null || regID.isEmpty() || regID.length() < 10 || (SysUtil.getAppVersion(this) != GCMPref.getAppVersion(this))) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onGcmRegistrationReceived(String regId) {
        // The id and the current version are stored together, so the next launch can reuse the id
        // until the app is updated.
        GCMPref.setGcmRegId(OldSplashActivity.this, regId);
        GCMPref.setAppVersion(OldSplashActivity.this, SysUtil.getAppVersion(this));
        startSplashCountdown();
    }

    private void setupMessageHandler() {
        final OldSplashActivity activity = this;
        if (uiMessageHandler != null) {
            uiMessageHandler = null;
        }

        // Bound to the main looper, so toasts posted from background threads are shown on the UI
        // thread. Only TOAST_NOTIFICATION messages are handled here.
        uiMessageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                switch (inputMessage.what) {
                    case TOAST_NOTIFICATION:
                        Toast.makeText(activity.getBaseContext(), inputMessage.getData().getString("message"), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(inputMessage);
                }
            }
        };
    }

    @Override
    public void displayMessage(String msg, int duration) {
        // Always shows a long toast, whatever duration is passed.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
