/*
 * Uploads stored log requests one at a time through RendatixRestClient, each after the base
 * class's TIMER delay. An in-memory list is refilled from DBLog only once it is empty. Each send
 * takes the first item and drops it from the list, whether or not the upload later succeeds. The
 * stored row is deleted on success, or on failure when needRemoveItemFromQueue says so, and the
 * next send is scheduled only from the response callbacks.
 */
package com.rendatix.driverapp.legacy.background;

import android.content.Context;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseBackgroundSending;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.RequestData;
import com.rendatix.driverapp.legacy.sqlite.DBLog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SendingLog extends BaseBackgroundSending {

    private final String TAG = SendingLog.class.getSimpleName();
    private List<RequestData> queue = new ArrayList<>();

    public SendingLog(Context context) {
        super(context);
    }

    /**
     * Cancels the pending runnable first, so only one delayed send stays queued on the handler for
     * each instance.
     */
    public void start() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                send();
            }
        };
        handler.postDelayed(runnable, TIMER);
    }

    public void send() {
        try {
            Log.i(TAG, "SEND LOG");
            // Refilling only when the list is drained means a row kept after a failure comes back
            // at the next refill. For example, rows a, b, c load as [a, b, c]; if a fails and is
            // kept, b and c are sent before a is loaded again.
            if (queue == null || queue.size() == 0) {
                final DBLog db = new DBLog(getContext());
                queue = db.selectLogs();
            }
            if (queue != null && queue.size() > 0) {
                callSending(queue.get(0));
                // Dropped from the list as soon as the request is started, before any response
                // arrives.
                queue.remove(0);
            } else {
                // Nothing calls start on this path, so the loop stops until start is called again.
                Log.i(TAG, "There is no log to be send");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void callSending(final RequestData logg) {
        try {
            // The URL is the url_log string resource formatted with the item's action, and the
            // stored data is posted as the body.
            String action = getContext().getString(R.string.url_log, logg.getAction());
            String data = logg.getData();
            RendatixRestClient.post(getContext(), action, data, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                    Log.i(TAG, "Log sent - id " + logg.getId());
                    Log.i(TAG, "Log sent - data " + logg.getData());
                    remove(logg);
                    // initTimer is called before start, so the next post uses whatever TIMER value
                    // initTimer leaves.
                    initTimer();
                    start();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    Log.i(TAG, "callSendLog onFailure code " + statusCode);
                    // The two checks are independent: a status may delete the row, call
                    // incrementTimer, both or neither, and start is called in every case.
                    if (needRemoveItemFromQueue(statusCode)) {
                        remove(logg);
                    }
                    if (needIncrementTimer(statusCode)) {
                        incrementTimer();
                    }
                    start();
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void remove(RequestData logg) {
        try {
            final DBLog db = new DBLog(getContext());
            if (db.deleteLog(logg.getId())) {
                Log.i(TAG, "Remove data base log - Ok | id " + logg.getId());
            } else {
                Log.d(TAG, "Remove data base log - Error | id " + logg.getId());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
