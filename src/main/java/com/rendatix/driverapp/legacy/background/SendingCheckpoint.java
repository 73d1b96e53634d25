/*
 * Uploads stored checkpoints to the server one at a time on a timer that keeps rescheduling
 * itself. start schedules send on the inherited handler after TIMER, and send refills the
 * in-memory queue from the checkpoint table when it is empty, posts the head item and drops it
 * from memory. The response callbacks delete the row on success or on removable errors, notify the
 * optional listeners, and broadcast order, logout or deallocation events. Both callbacks then call
 * start again, so the loop keeps running.
 */
package com.rendatix.driverapp.legacy.background;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.analytics.CheckInAnalyticsEvents;
import com.rendatix.driverapp.legacy.base.BaseBackgroundSending;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.fragment.pro.CheckpointPostListener;
import com.rendatix.driverapp.legacy.model.Checkpoint;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.RequestData;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 *
 * Classe para envio de fila de Checkpoint
 */

public class SendingCheckpoint extends BaseBackgroundSending {
    private final String TAG = SendingCheckpoint.class.getSimpleName();

    /**
     * Keys for the properties attached to the failure analytics event.
     */
    private final String ANALYTICS_STATUS_CODE = "status_code";
    private final String ANALYTICS_CHECKPOINT_ID = "checkpoint_id";

    /**
     * In-memory copy of pending checkpoints. An item leaves it as soon as its request is issued,
     * whatever the outcome, while the table row is deleted only through remove.
     */
    protected List<Checkpoint> queue;
    private CheckpointPostListener checkpointPostListener;
    private BackgroundItemUploadListener backgroundItemUploadListener;

    /**
     * The upload listener may be null. The checkpoint listener starts null and is set later
     * through setCheckpointPostListener.
     */
    public SendingCheckpoint(Context context, final BackgroundItemUploadListener backgroundItemUploadListener) {
        super(context);

        this.queue = new ArrayList<>();
        this.backgroundItemUploadListener = backgroundItemUploadListener;
    }

    public void start() {
        Log.i(TAG, "START CHECKPOINT " + TIMER);
        // Cancelling the pending runnable first keeps at most one scheduled send, even when start
        // is called again before the last one fires.
        if (runnable != null) handler.removeCallbacks(runnable); // Limpa anterior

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
            Log.i(TAG, "SEND CHECKPOINT");
            // A null or empty queue triggers a reload from the database. An item that failed
            // without being removed is still in the table, so it comes back on a later pass.
            if (queue == null || queue.size() == 0) queue = new DBCheckpoint(getContext()).selectCheckpoints();
            if (queue != null && queue.size() > 0) {
                Checkpoint checkpoint = queue.get(0);
                // Index 0 is removed right after the asynchronous post is issued. The next send
                // therefore takes the following item even if this response has not yet arrived.
                callSending(checkpoint);
                queue.remove(0);
            } else {
                Log.i(TAG, "There is no checkpoint to be send");
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    private void callSending(final Checkpoint checkpoint) {

        Context context = getContext();

        // Records whether a network connection existed when the upload was attempted. The builders
        // add no properties to the event.
        if(SysUtil.isNetworkAvailable(context)) {
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_SEND_WITH_INTERNET, analyticsBuilder -> {
                return null;
            });
        } else {
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_SEND_WITHOUT_INTERNET, analyticsBuilder -> {
                return null;
            });
        }

        try {
            Log.i(TAG, "calling send checkpoint " + checkpoint.toString());
            RendatixRestClient.post(getContext(), checkpoint.getAction(), checkpoint.getData(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {

                    Log.i(TAG, "callSendCheckpoint sent - id " + checkpoint.getId());
                    // The row is deleted before the body is parsed, so a response that fails to
                    // parse still counts the checkpoint as delivered.
                    remove(checkpoint);

                    try {
                        String content = new String(responseBytes, "UTF-8");
                        Order order = MainApplication.gson.fromJson(content, Order.class);
                        // A null order, such as the result of an empty body, has its raw content
                        // logged. It skips the broadcast, the reset check and the listener
                        // callbacks.
                        if(order != null) {
                            sendBroadcastCheckpoint(order, checkpoint.getPoint(), checkpoint.getCheck());
                            checkResetOrder(order);
                            sendCheckpointSuccess(checkpoint);
                            if(backgroundItemUploadListener != null) {
                                backgroundItemUploadListener.itemSent();
                            }
                        } else {
                            Crashlytics.getInstance().core.log(content);
                            Timber.e(new Exception("callSendCheckpoint null order"));
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    // Resets the delay through initTimer before scheduling the next pass. Only the
                    // failure path calls incrementTimer.
                    initTimer();
                    start();
                }

                @Override
                public void onFailure(final int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {

                    // The body is decoded with the platform default charset and is logged only
                    // outside production builds.
                    String content = (responseBytes != null && responseBytes.length > 0) ? new String(responseBytes) : "";
                    if (!BuildUtil.isProduction()) Log.e(TAG, "Send checkpoint failure: " + statusCode + ", " + content);

                    AnalyticsFacade.INSTANCE.trackEvent(SendCheckpointAnalyticsEvents.SEND_CHECKPOINT_FAILED, new Function1<AnalyticsFacade.Builder, Unit>() {
                        @Override
                        public Unit invoke(AnalyticsFacade.Builder builder) {
                            builder.putInt(ANALYTICS_CHECKPOINT_ID, checkpoint.getId());
                            builder.putInt(ANALYTICS_STATUS_CODE, statusCode);

                            return null;
                        }
                    });

                    // Codes 401 and 404 trigger a logout broadcast, and 403, 409 and 410 trigger a
                    // deallocation broadcast. Both tell the listener the checkpoint is dropped,
                    // yet the row is deleted only if needRemoveItemFromQueue also accepts the
                    // code.
                    if (statusCode == 401 || statusCode == 404) {
                        sendCheckpointError(checkpoint, true);
                        sendBroadcastLogout();
                    } else if (statusCode == 403 || statusCode == 409 || statusCode == 410) {
                        sendCheckpointError(checkpoint, true);
                        sendBroadcastDeallocated();
                    }

                    // These inherited checks run independently of the branches above. One code can
                    // therefore cause both a removal and a timer increment, and the listener may
                    // hear about the same failure more than once.
                    if (needRemoveItemFromQueue(statusCode)) {
                        sendCheckpointError(checkpoint, true);
                        remove(checkpoint);
                    }

                    if (needIncrementTimer(statusCode)) {
                        sendCheckpointError(checkpoint, false);
                        incrementTimer();
                    }

                    // Rescheduling happens for every failure code, so uploading continues after
                    // errors.
                    start();
                }

            });

        } catch (Exception e) {
            Timber.e(e);
        }

    }

    private void sendCheckpointSuccess(Checkpoint checkpoint) {
        if(checkpointPostListener != null) {
            checkpointPostListener.sendCheckpointSuccess(checkpoint);
        }
    }

    private void sendCheckpointError(Checkpoint checkpoint, boolean remove) {
        if(checkpointPostListener != null) {
            checkpointPostListener.sendCheckpointError(checkpoint, remove);
        }
    }

    /**
     * Deletes by id only. A row that is not found is logged at debug level instead of being
     * treated as an error.
     */
    private void remove(RequestData checkpoint) {
        try {
            DBCheckpoint DBCheckpoint = new DBCheckpoint(getContext());
            if (DBCheckpoint.deleteCheckpoint(checkpoint.getId()))
                Log.i(TAG, "Remove data base checkpoint - Ok | id " + checkpoint.getId());
            else
                Log.d(TAG, "Checkpoint not found in database: " + checkpoint.getId());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * An order counts as reset when no waypoint has an arrival or completion time above zero, so
     * an order with no waypoints counts as reset too. For such an order, a local JSON object is
     * built holding the order and each waypoint's timestamps.
     */
    private void checkResetOrder(Order order) {
        try {
            boolean reset = true;
            for (Waypoint waypoint : order.getWaypoints()) {
                if (waypoint.getArrivedAt() > 0 || waypoint.getCompletedAt() > 0) {
                    reset = false;
                    break;
                }
            }

            if (reset) {
                String response = MainApplication.gson.toJson(order, Order.class);

                JSONObject object = new JSONObject(response);
                JSONObject objReset = new JSONObject();
                objReset.put("order", object);

                JSONArray arrayWaypoints = new JSONArray();

                for (Waypoint waypoint : order.getWaypoints()) {
                    JSONObject objWaypoint = new JSONObject();
                    objWaypoint.put("waypoint_id", waypoint.getId());
                    objWaypoint.put("waypoint_index", waypoint.getId());
                    objWaypoint.put("arrived_at", waypoint.getArrivedAt());
                    objWaypoint.put("completed_at", waypoint.getCompletedAt());

                    arrayWaypoints.put(objWaypoint);
                }

                objReset.put("waypoints", arrayWaypoints);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Receivers registered for this action get the updated order plus the checkpoint's point and
     * check values.
     */
    public void sendBroadcastCheckpoint(Order order, int point, String check) {
        Intent it = new Intent("com.rendatix.sent.CHECKPOINT");
        it.putExtra("order", order);
        it.putExtra("point", point);
        it.putExtra("check", check);
        getContext().sendBroadcast(it);
    }

    public CheckpointPostListener getCheckpointPostListener() {
        return checkpointPostListener;
    }

    public void setCheckpointPostListener(CheckpointPostListener checkpointPostListener) {
        this.checkpointPostListener = checkpointPostListener;
    }

}
