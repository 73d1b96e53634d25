/*
 * Obtains a push registration id for a sender id, retrying with growing delays, and hands it to a
 * NotificationsRegistrationIdReceiver. The constructor checks Google Play Services, showing a
 * message through ActivityMessageDisplay when the error cannot be resolved by the user, and then
 * starts the first attempt either way. Each attempt is a new NotificationFetcherExecutor whose
 * result comes back through onGcmRegistrationID, which either delivers the id or schedules the
 * next attempt. numTries is shared across attempts and caps them.
 */
package com.rendatix.driverapp.legacy.notif;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class NotificationRegistrationManager {
    public static final String EXTRA_MESSAGE = "message";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private final String GCM_SENDER_ID;

    public static final String TAG = "Rendatix-Registration-Finder";

    GoogleCloudMessaging gcm;

    private Activity activity;
    private final NotificationsRegistrationIdReceiver receiver;
    private ActivityMessageDisplay messageGateway;

    /**
     * With the check numTries > MAXTRIES, attempts run while numTries is 0 through 3, which makes
     * four attempts in all.
     */
    private static final int MAXTRIES = 3;
    public int numTries =0;


    /**
     * Registration starts from the constructor. messageGateway must be assigned before
     * checkPlayServices runs, because that method uses it.
     */
    public NotificationRegistrationManager(NotificationsRegistrationIdReceiver passedInObject,
                             Activity activity, ActivityMessageDisplay messageDisplay,String senderId) {

        receiver = passedInObject;
        this.activity = activity;
        messageGateway = messageDisplay;
        if (checkPlayServices(activity)) {
            gcm = GoogleCloudMessaging.getInstance(activity);
        }else{
            Log.i(TAG, "No valid Google Play Services APK found.");
        }

        GCM_SENDER_ID = senderId;
        getRegistrationID(GCM_SENDER_ID);

    }

    /**
     * Returns false for any non-success code, but shows a message only when the error is not
     * user-recoverable; recoverable errors return false silently.
     */
    private boolean checkPlayServices(Activity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {

            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                messageGateway.displayMessage("Este aparelho não é suportado.", 6000);
            }
            return false;
        }
        return true;
    }


    // Waits with exponential backoff before each registration attempt
    private void getRegistrationID(String passedinSenderId) {
        int waitTime = 0;
        // The delay doubles with each try: numTries 0, 1, 2, 3 give waits of 1000, 2000, 4000 and
        // 8000 ms.
        waitTime = (int) Math.pow(2, numTries) * 1000;

        // Once the limit is passed, a message is shown, no further attempt is scheduled, and the
        // receiver is never called.
        if (numTries > MAXTRIES) {
            messageGateway.displayMessage("Desisti do Google Play, cheque seu sinal.", 5000);

        } else {
            ++numTries;
            // Waits on the main looper's queue, not by sleeping: the caller is the UI thread (the
            // constructor or onPostExecute).
            NotificationFetcherExecutor myFetcher = new NotificationFetcherExecutor(this, passedinSenderId);
            // A new executor is built on every call because one AsyncTask instance can be executed
            // only once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> myFetcher.execute(), waitTime);


        }
    }

    /**
     * Retries registration when no ID was obtained, otherwise hands the ID to the receiver.
     * @param passedInId
     */
    public void onGcmRegistrationID(String passedInId) {

        if (passedInId == null) {
            getRegistrationID(GCM_SENDER_ID);
        } else {
            // Only null triggers a retry, so any non-null string, including an empty one, is
            // delivered to the receiver.
            receiver.onGcmRegistrationReceived(passedInId);
        }
    }
}
