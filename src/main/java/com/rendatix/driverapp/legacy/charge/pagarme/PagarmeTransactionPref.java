/*
 * Keeps at most one in-flight card transaction as a single JSON string written through BasePref
 * under one base and key resource pair. saveTransaction validates its inputs, builds the record
 * with five fields and overwrites the stored string. restoreTransaction parses the string back and
 * is the only reader: setPolling, getCurrentTransactionUUID and the watcher's polling and ack
 * loops all start from it. setPolling works by reading the record and saving it again with only
 * the polling flag changed, so every field must still be readable. clear removes the record
 * through the base.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import android.content.Context;
import android.util.Log;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PagarmeTransactionPref extends BasePref {

    private static final String TAG = "PagarmeTransactionPref";

    public static final String FIELD_UUID = "uuid";
    public static final String FIELD_POLLING_URL = "polling_url";
    public static final String FIELD_TASK_ID = "task_id";
    public static final String FIELD_IS_POLLING = "is_polling";
    public static final String FIELD_LOCAL_TRANSACTION_ID = "local_transaction_id";

    public final static int PAGARME_TRANSACTION_BASE = R.string.pref_pagarme_transaction_base;
    public final static int PAGARME_TRANSACTION_KEY = R.string.pref_pagarme_transaction_key;

    /**
     * Any failed check logs and returns without writing, so the previously stored transaction, if
     * any, is left in place rather than being replaced or erased.
     */
    public static void saveTransaction(Context context, UUID uuid, String pollingUrl, long taskId, boolean isPolling, String localTransactionId) {

        if (uuid == null) {
            Log.e(TAG, "Can't save a null Pagar.me transaction UUID.");
            return;
        }
        if (StringUtil.isEmpty(uuid.toString())) {
            Log.e(TAG, "Can't save an empty Pagar.me transaction UUID.");
            return;
        }
        if (pollingUrl == null) {
            Log.e(TAG, "Can't save a null Pagar.me polling URL.");
            return;
        }
        if (StringUtil.isEmpty(pollingUrl)) {
            Log.e(TAG, "Can't save an empty Pagar.me polling URL.");
            return;
        }
        if (StringUtil.isEmpty(localTransactionId)) {
            Log.e(TAG, "Can't save an empty Pagar.me localTransactionId");
            return;
        }

        // The five keys written here are exactly the ones setPolling reads back with the throwing
        // getters, so dropping or renaming one makes every later setPolling call fail.
        JSONObject transactionJson = new JSONObject();

        try {
            transactionJson.put(FIELD_UUID, uuid.toString());
            transactionJson.put(FIELD_POLLING_URL, pollingUrl);
            // taskId is stored as a number and read back with getLong, so its type must stay long on
            // both sides.
            transactionJson.put(FIELD_TASK_ID, taskId);
            transactionJson.put(FIELD_IS_POLLING, isPolling);
            transactionJson.put(FIELD_LOCAL_TRANSACTION_ID, localTransactionId);
        } catch (JSONException e) {
            Log.e(TAG, "Could not form Pagar.me transaction json. " + e.getMessage());
            return;
        }

        Log.d(TAG, "Saving this transaction: " + transactionJson.toString());

        set(context, PAGARME_TRANSACTION_BASE, PAGARME_TRANSACTION_KEY, transactionJson.toString());
    }

    /**
     * Callers must expect three failures: NullPointerException when nothing is stored,
     * JSONException when a field is missing, and IllegalArgumentException when the stored uuid
     * does not parse. It returns normally even if saveTransaction's checks reject the record, and
     * in that case nothing is rewritten.
     */
    public static void setPolling(Context context, boolean isPolling) throws Exception {

        JSONObject savedTransaction = restoreTransaction(context);

        if (savedTransaction == null) {
            throw new NullPointerException("Transaction not found.");
        }

        try {

            // Every field except isPolling is copied from the stored record, so calling
            // setPolling(context, false) on a record with uuid U and task 42 stores U and 42 again
            // with is_polling false.
            saveTransaction(context,
                    UUID.fromString(savedTransaction.getString(FIELD_UUID)),
                    savedTransaction.getString(FIELD_POLLING_URL),
                    savedTransaction.getLong(FIELD_TASK_ID),
                    isPolling,
                    savedTransaction.getString(FIELD_LOCAL_TRANSACTION_ID));
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns null in three cases: nothing stored, an empty string, or text that is not valid
     * JSON. Callers treat all three as "no transaction".
     */
    public static JSONObject restoreTransaction(Context context) {

        String savedTransactionString = get(context, PAGARME_TRANSACTION_BASE, PAGARME_TRANSACTION_KEY);

        if (savedTransactionString == null || StringUtil.isEmpty(savedTransactionString)) {
            return null;
        }

        JSONObject savedTransaction = null;

        try {
            savedTransaction = new JSONObject(savedTransactionString);
        } catch (JSONException e) {
            Log.e(TAG, "Could not form saved transaction object. " + e.getMessage());
        }

        return savedTransaction;
    }

    /**
     * Returns null and reports to Timber when no record exists or the uuid key is missing.
     * Otherwise it returns the stored uuid string without parsing it as a UUID.
     */
    public static String getCurrentTransactionUUID(Context context) {

        JSONObject transaction = restoreTransaction(context);

        if (transaction == null) {
            Timber.e(new Exception("No transaction found."));
            return null;
        }

        String currentTransactionUUID = null;

        try {
            currentTransactionUUID = transaction.getString(PagarmeTransactionPref.FIELD_UUID);

            if (currentTransactionUUID == null) {
                Timber.e(new Exception("No UUID found for transaction."));
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        return currentTransactionUUID;
    }

    /**
     * Wipes the whole transaction base through cleanBase, so after this call restoreTransaction
     * returns null until the next saveTransaction.
     */
    public static void clear(Context context) {

        cleanBase(context, PAGARME_TRANSACTION_BASE);

        Log.d(TAG, "Current Pagar.me transaction cleared.");
    }
}
