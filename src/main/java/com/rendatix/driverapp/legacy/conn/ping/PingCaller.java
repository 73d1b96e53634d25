/*
 * Sends a throttled ping request to the server and reports the outcome to a PingListener. call
 * returns early when this instance already has a ping pending or when DateTimeUtil.isNeedCallPing
 * says none is due; otherwise it marks a ping in progress and issues an asynchronous GET to the
 * url_ping resource. A JSON reply with a timestamp field goes to SysUtil.setDiffTime before the
 * listener hears success, and both failure overloads report onFailure.
 */
package com.rendatix.driverapp.legacy.conn.ping;

import android.content.Context;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.DateTimeUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import timber.log.Timber;

public class PingCaller {
    private static final String TAG = PingCaller.class.getSimpleName();

    /**
     * Guards only calls made on this same object, and it is cleared only in onFinish.
     */
    private boolean isCheckingConnection = false;

    public void call(final Context context, final PingListener pingListener) {
        Log.i(TAG, "* will call ping");

        // Validate if there is already a call for ping check connection and request for network
        if (isCheckingConnection) {
            // A skipped call never notifies the listener, so a caller waiting on onSuccess or
            // onFailure gets no reply.
            Log.i(TAG, "There is already a ping call on the way. Skipping.");
            return;
        }

        // Validate if ping is need using a logic defined in function
        if (!DateTimeUtil.isNeedCallPing(context)) {
            Log.i(TAG, "Do not call ping: do not need");
            return;
        } else {
            // Set before the request goes out so that a second call made while it is pending
            // returns early.
            isCheckingConnection = true;
        }

        RendatixRestClient.get(context,
                context.getString(R.string.url_ping),
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            if (response.has("timestamp")) {
                                // Store the difference between the server timestamp and the device time
                                long seconds = response.getLong("timestamp");
                                SysUtil.setDiffTime(context, seconds);
                            }
                            // The listener hears success even when the reply has no timestamp; an
                            // exception from getLong or from the listener is only logged.
                            pingListener.onSuccess();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                        try {
                            pingListener.onFailure();
                        } catch (Exception exce) {
                            Timber.e(exce);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        try {
                            pingListener.onFailure();
                        } catch (Exception exce) {
                            Timber.e(exce);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome, so the flag is released and the current time
                        // from SysUtil is saved as the last ping whether the request succeeded or
                        // failed.
                        isCheckingConnection = false;
                        UserPref.setLastPing(context, SysUtil.getCurrentTime(context));
                    }
                }
        );
    }
}
