/*
 * Drives a card payment from submission to the final server acknowledgement. postTransaction posts
 * the card payload and takes a polling URL either from a JSON body or from a 302 Location header.
 * It stores the URL together with the transaction in PagarmeTransactionPref and starts
 * pollingRunnable. pollingRunnable re-reads the stored record on every run and GETs the polling
 * URL once a second until the status is finished or failed, or a 4xx ends the loop. After that the
 * caller invokes startTryingAck or startTryingUndoAck. These run ackRunnable, which PUTs a confirm
 * or undo request and retries on the same one-second interval. Every terminal error goes through
 * transactionNotCompleted, which erases the stored record.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@SuppressLint("LogNotTimber")
public class TransactionWatcher {

    private static final String TAG = "TransactionWatcher";

    /**
     * The polling loop and the ack retry loop both use this interval as their postDelayed delay,
     * so changing it changes the rate of both.
     */
    private final long ONE_SECOND = 1000;
    private long interval = ONE_SECOND;

    private AsyncTransactionListener transactionListener;

    private Activity context;

    /**
     * Both handlers are created lazily inside runOnUiThread, so the no-argument Handler binds to
     * the main looper. scheduleNextPollingCall and scheduleNextAckCall dereference them, so those
     * may only run after startPolling or startTryingAck has created them.
     */
    private Handler pollingHandler;
    private Handler ackHandler;

    /**
     * stopPolling sets this flag and pollingRunnable clears it. The next run that sees it returns
     * without any request, which swallows one posted run.
     */
    private boolean shouldStopPolling;
    /**
     * Both counters only ever increase and are used only in log lines.
     */
    private int pollingCount;
    private int ackAttempts;

    /**
     * True makes ackRunnable send "confirm" and false makes it send "undo". ackReason is forwarded
     * unchanged to receivedAckResponse and is only set by startTryingUndoAck, so it is null until
     * then.
     */
    private boolean ackStatus;
    private ErrorType ackReason;

    protected TransactionWatcher(Activity context, AsyncTransactionListener transactionListener) {
        this.transactionListener = transactionListener;
        this.context = context;
    }

    /**
     * transactionStarted fires on the calling thread before the first run is posted. Each call
     * posts one more pollingRunnable, so calling it twice without stopPolling runs two loops at
     * once.
     */
    public void startPolling() {

        transactionListener.transactionStarted();

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (pollingHandler == null) {
                    pollingHandler = new Handler();
                }

                pollingHandler.post(pollingRunnable);
            }
        });
    }

    private static final String MSG_FINISHING = "  FINALIZANDO...";

    /**
     * Builds the ack request from the stored record instead of from fields, so the ack still works
     * after setPolling rewrote the record.
     */
    private Runnable ackRunnable = new Runnable() {
        @Override
        public void run() {

            Log.d(TAG, "Attempting ack... " + ackAttempts);

            transactionListener.showMessage(MSG_FINISHING);

            JSONObject savedTransaction = PagarmeTransactionPref.restoreTransaction(context);

            // Status -1 makes ackFailed stop retrying at once, because a missing record will not
            // appear on a retry.
            if (savedTransaction == null) {
                Timber.e(new NullPointerException("Could not find the savedTransaction."));
                ackFailed(-1, "Could not find the savedTransaction.", null, null);
                return;
            }

            // optLong returns 0 when task_id is absent, so taskId is never empty here and a missing
            // id reaches the server as "0".
            String taskId = String.valueOf(savedTransaction.optLong(PagarmeTransactionPref.FIELD_TASK_ID));
            String uuid = savedTransaction.optString(PagarmeTransactionPref.FIELD_UUID);

            if (StringUtil.isEmpty(taskId) || StringUtil.isEmpty(uuid)) {
                Timber.e(new Exception("No TaskId or UUID in this transaction."));
                ackFailed(-1, "No TaskId or UUID in this transaction.", null, null);
                return;
            }

            String undo = ackStatus ? "confirm" : "undo";

            String ackUrl = context.getString(R.string.url_payment_ack, undo, taskId, uuid);

            // The value is captured before the request so the success callback can add it to the
            // server response. A missing key gives an empty string.
            final String localTransactionId = savedTransaction.optString(PagarmeTransactionPref.FIELD_LOCAL_TRANSACTION_ID);

            RendatixRestClient.put(context, ackUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    Log.d(TAG, "Success sending transaction ack. Status code: " + statusCode);

                    try {
                        response.put(PagarmeTransactionPref.FIELD_LOCAL_TRANSACTION_ID, localTransactionId);
                    } catch (JSONException e) {
                        Timber.e(new Exception(e));
                    }

                    transactionListener.receivedAckResponse(response, ackReason);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    ackFailed(statusCode, responseString, null, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                    ackFailed(statusCode, null, errorResponse, throwable);
                }
            });
        }
    };

    /**
     * One polling step: it reads the record, GETs its polling URL and, based on the answer, either
     * finishes, fails or schedules itself again one interval later.
     */
    private Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {

            Log.d(TAG, "Checking transaction status " + pollingCount);

            if (shouldStopPolling) {
                shouldStopPolling = false;
                return;
            }

            // The record is read again on every run, so if transactionNotCompleted or clear has
            // removed it, the next run ends the loop with UNKNOWN_ERROR.
            JSONObject savedTransaction = PagarmeTransactionPref.restoreTransaction(context);

            if (savedTransaction == null) {
                Timber.e(new NullPointerException("Transaction was null when trying to call the polling url."));

                JSONObject errorResponse = new JSONObject();

                try {
                    errorResponse.put("message", "Transaction was null when trying to call the polling url.");
                } catch (JSONException e1) {
                    Log.w(TAG, e1.getMessage());
                }

                transactionNotCompleted(errorResponse, ErrorType.UNKNOWN_ERROR);
                return;
            }

            String pollingUrl;

            try {
                pollingUrl = savedTransaction.getString(PagarmeTransactionPref.FIELD_POLLING_URL);
            } catch (JSONException e) {
                String message = "Could not get pollingUrl from transaction json. " + e.getMessage();
                try {
                    savedTransaction.put("message", message);
                } catch (JSONException e1) {
                    Log.w(TAG, e1.getMessage());
                }

                Timber.e(new JSONException(message));
                transactionNotCompleted(savedTransaction, ErrorType.UNKNOWN_ERROR);
                return;
            }

            RendatixRestClient.get(context, pollingUrl, true, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    Log.d(TAG, "statusCode: " + statusCode);

                    boolean finished = false;
                    boolean failed = false;

                    try {
                        String status = response.getString("status");

                        // The comparison ignores case. Any status other than finished or failed,
                        // for example "processing", leaves both flags false and leads to another
                        // poll.
                        if (status.compareToIgnoreCase("finished") == 0) {
                            finished = true;
                        } else if (status.compareToIgnoreCase("failed") == 0) {
                            failed = true;
                        }

                    } catch (Exception e) {
                        Timber.e(e);
                        transactionNotCompleted(response, ErrorType.UNKNOWN_ERROR);
                    }

                    if (finished) {

                        // Polling stops before the stored flag changes, so no later run can start
                        // while the record is being rewritten.
                        stopPolling();

                        try {
                            // The flag is rewritten to false so that the static isPolling reports
                            // false. If the rewrite throws, the transaction is cleared and
                            // INTERNAL_APP_ERROR is reported instead of success.
                            PagarmeTransactionPref.setPolling(context, false);
                        } catch (Exception e) {
                            Timber.e(e);
                            transactionNotCompleted(response, ErrorType.INTERNAL_APP_ERROR);
                            return;
                        }

                        transactionListener.transactionSuccess(response);
                        return;
                    }

                    if (failed) {
                        transactionNotCompleted(response, ErrorType.TRANSACTION_NOT_APPROVED);
                        return;
                    }

                    scheduleNextPollingCall();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    pollingFailed(statusCode, responseString, null, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    pollingFailed(statusCode, null, errorResponse, throwable);
                }
            });
        }
    };

    public void stopPolling() {

        shouldStopPolling = true;

        if (pollingHandler != null) {
            pollingHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reads the flag from storage rather than from an instance, so it works before any watcher
     * exists. optBoolean returns false when the key is absent.
     */
    public static boolean isPolling(Context context) {

        JSONObject transaction = PagarmeTransactionPref.restoreTransaction(context);

        if (transaction == null) {
            return false;
        }

        return transaction.optBoolean(PagarmeTransactionPref.FIELD_IS_POLLING);
    }

    /**
     * Only 400 to 499 end the transaction. Every other code, such as 0 for no connection, 302 or
     * 503, is treated as transient and polled again one interval later.
     */
    private void pollingFailed(int statusCode, String responseString, JSONObject errorResponse, Throwable throwable) {

        Log.e(TAG, "Error checking transaction status. StatusCode: " + statusCode);

        if (errorResponse == null) {
            errorResponse = new JSONObject();
        }

        try {

            if (responseString == null) {
                responseString = "";
            }

            errorResponse.put("status_code", statusCode);
            errorResponse.put("response_string", responseString);

            if (throwable != null) {
                errorResponse.put("exception_message", throwable.getMessage());
            }

        } catch (JSONException e1) {
            Log.w(TAG, e1.getMessage());
        }

        if (statusCode >= 400 && statusCode <= 499) {
            transactionNotCompleted(errorResponse, ErrorType.UNKNOWN_ERROR);
        } else {
            scheduleNextPollingCall();
        }
    }

    /**
     * Assumes pollingHandler is non-null, which holds once startPolling has run on the UI thread.
     */
    private void scheduleNextPollingCall() {
        pollingCount++;
        pollingHandler.postDelayed(pollingRunnable, interval);
    }

    /**
     * Runs on the UI thread so the response callbacks can call startPolling and create the handler
     * there. If building the JSON throws, an empty string is posted.
     */
    protected void postTransaction(final String cardHash, final UUID uuid, final String sellerId, final int chargeMethod, final BigDecimal chargeAmount, final long taskId, final String localTransactionId) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String payload;

                JSONObject payloadJson = new JSONObject();

                try {

                    payloadJson.put("uuid", uuid.toString());
                    payloadJson.put("gateway_type", 2);
                    payloadJson.put("seller_id", sellerId);
                    payloadJson.put("card_hash", cardHash);
                    payloadJson.put("charge_method", chargeMethod);
                    payloadJson.put("charge_amount", chargeAmount.toString());
                    payloadJson.put("task_id", taskId);
                    payloadJson.put("local_transaction_id", localTransactionId);

                    payload = payloadJson.toString();
                } catch (JSONException e) {
                    payload = "";
                    Timber.e(new JSONException("Error forming transaction payload. " + e.getMessage()));
                }

                payloadJson.remove("card_hash");

                RendatixRestClient.post(context, context.getString(R.string.url_gateway_card), payload, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        Log.d(TAG, "statusCode: " + statusCode);

                        String pollingUrl = getUrl(response);

                        PagarmeTransactionPref.saveTransaction(context, uuid, pollingUrl, taskId, true, localTransactionId);

                        startPolling();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        // The handler routes this 302 to the plain-text failure callback. Here the
                        // response is treated as accepted, and the Location header gives the
                        // polling URL.
                        if (statusCode == MOVED_TEMPORARILY) {

                            Log.d(TAG, "Transaction post success. StatusCode: " + statusCode);

                            // Header names are matched ignoring case and the first Location header
                            // wins. A 302 without one falls through and is reported as
                            // UNKNOWN_ERROR.
                            for (Header header : headers) {

                                if (header.getName().compareToIgnoreCase("location") == 0) {

                                    String pollingUrl = header.getValue();

                                    PagarmeTransactionPref.saveTransaction(context, uuid, pollingUrl, taskId, true, localTransactionId);

                                    startPolling();

                                    return;
                                }
                            }
                        }

                        postTransactionFailed(statusCode, headers, responseString, throwable, null);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                        postTransactionFailed(statusCode, headers, null, throwable, errorResponse);
                    }
                });
            }
        });
    }

    /**
     * Appends the response's "url" value to the base URL. If "url" is missing, only the base URL
     * is returned and then saved as the polling URL.
     */
    @NotNull
    private String getUrl(JSONObject response) {
        String url = BuildUtil.getBaseUrl(context);
        try {
            url = url.concat(response.get("url").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    private static final int MOVED_TEMPORARILY = 302;

    /**
     * Every call ends the transaction. Code 0 or any 5xx is classed as CONNECTION_ERROR and
     * anything else as UNKNOWN_ERROR: 503 gives CONNECTION_ERROR and 404 gives UNKNOWN_ERROR.
     */
    private void postTransactionFailed(int statusCode, Header[] headers, String responseString, Throwable throwable, JSONObject errorResponse) {

        if (responseString == null) {
            responseString = "";
        }

        if (errorResponse == null) {
            errorResponse = new JSONObject();
        }

        Log.e(TAG, "Error sending transaction. StatusCode: " + statusCode);

        ErrorType errorType;

        if (statusCode == 0 || (statusCode >= 500 && statusCode <= 599)) {
            errorType = ErrorType.CONNECTION_ERROR;
        } else {
            errorType = ErrorType.UNKNOWN_ERROR;
        }

        try {

            errorResponse.put("status_code", statusCode);
            errorResponse.put("response_string", responseString);
        } catch (JSONException e1) {
            Log.e(TAG, e1.getMessage());
        }

        transactionNotCompleted(errorResponse, errorType);
    }

    /**
     * The status is stored before the post, so the runnable reads the intended action on its first
     * and on every retried attempt.
     */
    public void startTryingAck(boolean status) {
        ackStatus = status;

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (ackHandler == null) {
                    ackHandler = new Handler();
                }

                ackHandler.post(ackRunnable);
            }
        });
    }

    /**
     * ackReason must be set before startTryingAck so the ack response can report why the
     * transaction was undone.
     */
    public void startTryingUndoAck(ErrorType reason) {
        ackReason = reason;
        startTryingAck(false);
    }

    /**
     * Collects whatever failure details exist into one JSON object, then either stops the ack loop
     * and reports errorSendingAck, or schedules another attempt.
     */
    private void ackFailed(int status, String responseString, JSONObject response, Throwable error) {

        JSONObject errorResponse = new JSONObject();

        try {

            errorResponse.put("status_code", status);

            if (responseString != null) {
                errorResponse.put("response_string", responseString);
            }

            if (response != null) {
                errorResponse.put("response", response);
            }

            if (error != null && error.getMessage() != null) {
                errorResponse.put("exception", error.getMessage());
            }

        } catch (Exception e) {
            Log.e(TAG, "Error creating the transaction ack failure response json.");
        }

        // The range includes 500, so 404 and 500 stop the loop while 0, 502 or 503 retry after one
        // interval. Stopping removes any queued ack run.
        if (status == -1 || (status >= 400 && status <= 500)) {

            if (ackHandler != null) {
                ackHandler.removeCallbacksAndMessages(null);
            }

            transactionListener.errorSendingAck(errorResponse);
            return;
        }

        scheduleNextAckCall();
    }

    private void scheduleNextAckCall() {
        ackAttempts++;
        ackHandler.postDelayed(ackRunnable, interval);
    }

    /**
     * The record is cleared before the listener is told, so during transactionError
     * restoreTransaction returns null and isPolling reports false.
     */
    private void transactionNotCompleted(JSONObject response, ErrorType errorType) {

        PagarmeTransactionPref.clear(context);
        stopPolling();
        transactionListener.transactionError(response, errorType);
    }
}
