/*
 * Sends the driver's answer to an update-order request, then polls the same acknowledgement URL
 * until the server reports the job finished or failed, and tells an UpdateOrderListener the
 * outcome. postDriverAck issues a PUT carrying the chosen action's pk. On success, startPolling
 * posts an UpdateOrderPollingRunnable to a Handler created on the UI thread, and each run of that
 * runnable issues a GET. A pending status or a non-4xx failure reposts the current runnable one
 * second later, so the Handler and runnable fields are shared state that must be set before any
 * rescheduling. Each ending path calls one listener method and simply stops reposting.
 */
package com.rendatix.driverapp.legacy.order;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.UpdateOrderRequest;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import timber.log.Timber;

public class UpdateOrderController {
    private static final String TAG = UpdateOrderController.class.getSimpleName();

    private Activity context;
    private UpdateOrderListener updateOrderListener;

    /**
     * Delay in milliseconds between one poll's response and the next GET.
     */
    private final long ONE_SECOND = 1000;

    /**
     * Created lazily inside startPolling's UI-thread block and then reused;
     * scheduleNextPollingCall relies on it already being non-null.
     */
    private Handler pollingHandler;
    /**
     * Replaced on every startPolling, and scheduleNextPollingCall always reposts whichever
     * runnable is stored here at that moment.
     */
    private UpdateOrderPollingRunnable updateOrderPollingRunnable;

    public UpdateOrderController(Activity context, UpdateOrderListener updateOrderListener) {
        this.context = context;
        this.updateOrderListener = updateOrderListener;
    }

    public void postDriverAck(final UpdateOrderRequest updateOrderRequest, UpdateOrderRequest.Action action) {
        // The request's ack pk is formatted into a URL string resource, and the polling runnable
        // rebuilds the same URL for its GETs.
        final String updateOrderUrl = context.getString(R.string.url_update_order_request_ack, updateOrderRequest.getAckPk());

        JSONObject params = new JSONObject();
        try {
            params.put("action_id", action.getPk());
        } catch (Exception e) {
            Timber.e(e);
        }

        RendatixRestClient.put(context, updateOrderUrl, params.toString(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.d(TAG, "statusCode: " + statusCode);
                // Polling begins only once the server has accepted the acknowledgement; no poll is
                // made before that.
                startPolling(updateOrderRequest);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                updateOrderListener.confirmationFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                updateOrderListener.confirmationFailed();
            }
        });
    }

    private void startPolling(final UpdateOrderRequest updateOrderRequest) {
        // Running here makes the no-argument Handler bind to the main looper, whatever thread the
        // response callback arrives on.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pollingHandler == null) {
                    pollingHandler = new Handler();
                }
                updateOrderPollingRunnable = new UpdateOrderPollingRunnable(updateOrderRequest);
                // The first poll is posted with no delay; only later polls wait ONE_SECOND.
                pollingHandler.post(updateOrderPollingRunnable);
            }
        });
    }

    private void scheduleNextPollingCall() {
        pollingHandler.postDelayed(updateOrderPollingRunnable, ONE_SECOND);
    }

    private void pollingFailed(int statusCode) {
        // The range is inclusive, so 400 and 499 both end polling with a failure; any other
        // status, such as 503, retries after a second with no limit on attempts.
        if (statusCode >= 400 && statusCode <= 499) {
            updateOrderListener.confirmationFailed();
        } else {
            scheduleNextPollingCall();
        }
    }

    /**
     * Keeps the request so each run can rebuild the URL, and is itself the object reposted for
     * every later poll.
     */
    private class UpdateOrderPollingRunnable implements Runnable {

        private UpdateOrderRequest updateOrderRequest;

        public UpdateOrderPollingRunnable(UpdateOrderRequest updateOrderRequest) {
            this.updateOrderRequest = updateOrderRequest;
        }

        @Override
        public void run() {
            Log.d(TAG, "polling...");
            String updateOrderUrl = context.getString(R.string.url_update_order_request_ack, updateOrderRequest.getAckPk());

            RendatixRestClient.get(context, updateOrderUrl, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "statusCode: " + statusCode);
                    // The comparisons ignore case, so "FINISHED" counts as finished, while any
                    // other status such as "queued" leaves both flags false and polling continues.
                    boolean isItineraryFinishedUpdating = false;
                    boolean isItineraryFailedUpdating = false;
                    try {
                        String jobStatus = response.getString("job_status");
                        if (jobStatus.compareToIgnoreCase("finished") == 0) {
                            isItineraryFinishedUpdating = true;
                        } else if (jobStatus.compareToIgnoreCase("failed") == 0) {
                            isItineraryFailedUpdating = true;
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        updateOrderListener.confirmationFailed();
                        return;
                    }

                    if (isItineraryFinishedUpdating) {
                        updateOrderListener.itineraryFinishedUpdating();
                    } else if (isItineraryFailedUpdating) {
                        updateOrderListener.confirmationFailed();
                    } else {
                        // The job is still pending, so the same runnable is posted again one
                        // second from now.
                        scheduleNextPollingCall();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    pollingFailed(statusCode);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    pollingFailed(statusCode);
                }
            });
        }
    }
}
