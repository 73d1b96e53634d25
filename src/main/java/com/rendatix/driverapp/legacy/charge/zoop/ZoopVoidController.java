/*
 * Voids a card-terminal charge through the Zoop SDK on behalf of the charge screen. rollback
 * stores the charge and listener, prepares the SDK for the order and task, and starts the void.
 * The SDK then calls back into this same object for the result and for terminal messages. Each
 * callback is posted to the main looper, so the listener and the progress view are always touched
 * from the main thread.
 */
package com.rendatix.driverapp.legacy.charge.zoop;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionRollbackController;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionRollbackListener;
import com.rendatix.driverapp.legacy.model.Charge;
import com.welvetix.api.terminal.ApplicationDisplayListener;
import com.welvetix.api.terminal.TerminalMessageType;
import com.welvetix.api.terminal.VoidTransactionListener;
import com.welvetix.api.terminal.ZoopTerminalVoidPayment;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Undoes a charge made on the card terminal: the SDK voids the transaction its receipt (the
 * charge's checkout) names, reading the card again on the paired terminal. The terminal's messages
 * show in the screen's progress, and the outcome reaches the listener on the main thread.
 */
public class ZoopVoidController extends TransactionRollbackController implements VoidTransactionListener, ApplicationDisplayListener {

    private final ChargeActivity activity;
    /**
     * Used to move SDK callbacks onto the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The charge and listener are kept from the latest rollback call, because the callbacks that
     * need them arrive later; a second rollback before those callbacks overwrites them.
     */
    private Charge charge;
    private TransactionRollbackListener listener;

    public ZoopVoidController(ChargeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void rollback(long taskId, Charge charge, @NonNull TransactionRollbackListener listener) {
        this.charge = charge;
        this.listener = listener;
        try {
            // the SDK set up for the order's seller with the paired terminal, as for the charge
            new ZoopProvider(activity.getApplication(), null, activity.getOrder(), activity.getTask());
            // The checkout string must be JSON: if it is not, the JSONException lands in the catch
            // and the void fails at once; this object serves as both the void listener and the
            // display listener.
            new ZoopTerminalVoidPayment().voidPayment(new JSONObject(charge.getCheckout()), null, this, this);
        } catch (Exception e) {
            Timber.e(e);
            // Unlike the SDK callbacks, this failure reaches the listener directly on the calling
            // thread, not posted.
            listener.transactionRollbackFailure();
        }
    }

    @Override
    public void voidTransactionSuccessful(JSONObject response) {
        // The SDK's response is not read; success hands back the stored charge.
        main.post(() -> listener.transactionRollbackSuccess(charge));
    }

    @Override
    public void voidTransactionFailed(JSONObject error) {
        main.post(() -> listener.transactionRollbackFailure());
    }

    @Override
    public void currentVoidTransactionCanBeAbortedByUser(boolean canBeAborted) {
    }

    @Override
    public void showMessage(String message, TerminalMessageType type) {
        // The message type is ignored, so every terminal message shows the same way, as progress
        // text.
        main.post(() -> activity.showProgress(message));
    }

    @Override
    public void showMessage(String message, TerminalMessageType type, String uniqueId) {
        // The uniqueId is dropped, and the call falls back to the two-argument form.
        showMessage(message, type);
    }
}
