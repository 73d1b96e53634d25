/*
 * Sends a fire-and-forget PUT request to a given url through RendatixRestClient, with a JSON
 * location as the body, and only logs whether it succeeded. The shorter overload builds that body
 * from DataMaker.getLocation. Exceptions raised while starting the request, or inside either
 * callback, are sent to Crashlytics rather than thrown to the caller.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class OfferUtil {

    private static final String TAG = OfferUtil.class.getSimpleName();

    public static void callOfferEvent(final Context context, final String url) {
        // The location is read when the call is made, not when the request runs.
        callOfferEvent(context, url, DataMaker.getLocation(context));
    }

    public static void callOfferEvent(final Context context, final String url, String jsonLocation) {
        try {
            Log.d(TAG, "Calling: " + url);
            // The call is asynchronous, so this method returns before any response arrives.
            // Callers cannot learn the outcome.
            RendatixRestClient.put(context, url, jsonLocation, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    try {
                        Log.i(TAG, "Call election endpoint success: " + url);
                    } catch (Exception ex) {
                        Crashlytics.getInstance().core.logException(ex);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    try {
                        // Failure is only logged with its status code and message, and nothing is
                        // retried.
                        Log.e(TAG, "Error calling election endpoint: " + url + "\nStatusCode: " + statusCode + "\nMessage: " + e.getMessage());
                    } catch (Exception ex) {
                        Crashlytics.getInstance().core.logException(ex);
                    }
                }
            });

        } catch (Exception ex) {
            Crashlytics.getInstance().core.logException(ex);
        }
    }
}
