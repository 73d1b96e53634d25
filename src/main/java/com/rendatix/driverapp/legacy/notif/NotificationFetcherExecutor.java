/*
 * Makes one Google Cloud Messaging registration attempt on a background thread and reports the
 * outcome to the NotificationRegistrationManager that created it. doInBackground returns the
 * registration id, or null when the sender id is missing or register throws an IOException.
 * onPostExecute then runs on the UI thread and hands that value to manager.onGcmRegistrationID,
 * which decides whether to retry. Because an AsyncTask runs only once, the manager creates a new
 * instance for each attempt.
 */
package com.rendatix.driverapp.legacy.notif;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.IOException;

public class NotificationFetcherExecutor extends AsyncTask {
    GoogleCloudMessaging gcm;
    Context context;
    String regId;
    private final NotificationRegistrationManager manager;
    private final String GCM_SENDER_ID;

    public int numTries = 0;

    public static final String TAG = NotificationFetcherExecutor.class.getSimpleName();

    public NotificationFetcherExecutor(NotificationRegistrationManager passedInManager, String passedInSenderId) {
        manager = passedInManager;
        GCM_SENDER_ID = passedInSenderId;
    }

    @Override
    protected String doInBackground(Object[] objects) {
        // Counts attempts on this instance only; the retry limit is enforced by the manager's own
        // numTries.
        ++numTries;
        try {
            if (gcm == null) {
                gcm = GoogleCloudMessaging.getInstance(context);
            }

            // A null sender id is turned into an IOException so it takes the same null-returning
            // path as a failed register call.
            if (GCM_SENDER_ID == null) {
                throw (new IOException("No valid GCM"));
            }

            if (gcm != null) {
                regId = gcm.register(GCM_SENDER_ID);
                Log.i(TAG, "Yup got ID " + regId);
            }

            // regId stays null if no GCM instance could be obtained.
            return regId;

        } catch (IOException ex) {
            ++numTries;

            if (!StringUtil.isEmpty(ex.getMessage())) {
                Log.w(TAG, ex.getMessage());
            }

            return null;


        }
    }

    @Override
    protected void onPostExecute(Object o) {
        // This is the String returned by doInBackground and may be null; null makes the manager
        // schedule another attempt.
        String realG = (String) o;

        manager.onGcmRegistrationID(realG);
    }
}
