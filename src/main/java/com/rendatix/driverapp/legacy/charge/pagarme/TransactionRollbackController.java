/*
 * Asks the server to undo the payment of a finished charge and reports the result to a listener.
 * It builds the shared payment-ack URL with the "undo" action, the task id and the charge's UUID,
 * and sends it as a PUT with no parameters. The response reaches exactly one of three handler
 * callbacks. Success returns the same Charge object to the listener. Both failure overloads, one
 * for a plain-text body and one for a JSON body, log the status and call the failure callback. The
 * listener gets no other data.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.Charge;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import timber.log.Timber;

public class TransactionRollbackController {

    private static final String TAG = "TransactionRollbackController";

    private Context context;

    public TransactionRollbackController(Context context){
        this.context = context;
    }

    /**
     * charge must be non-null because its UUID is read before any request is made. Each call sends
     * one request, and failures are not retried here.
     */
    public void rollback(final long taskId, final Charge charge, @NonNull final TransactionRollbackListener listener) {

        String url = context.getString(R.string.url_payment_ack, "undo", String.valueOf(taskId), charge.getUUID());

        RendatixRestClient.put(context, url, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.d(TAG, "Rollback call success. Status code: " + statusCode);

                listener.transactionRollbackSuccess(charge);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                String message = "Error trying to rollback a transaction. Status code: " + statusCode + ". Response: " + responseString;

                Timber.e(new Exception(message));

                listener.transactionRollbackFailure();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                String message = "Error trying to rollback a transaction. Status code: " + statusCode + ". " +
                        "Response: " + (errorResponse != null ? errorResponse.toString() : "");

                Timber.e(new Exception(message));

                listener.transactionRollbackFailure();
            }
        });
    }
}
