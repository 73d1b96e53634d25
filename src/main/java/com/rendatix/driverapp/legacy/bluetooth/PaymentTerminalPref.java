/*
 * Keeps the chosen payment terminal as a JSON string with address, name and uri in preferences
 * through BasePref. Saving always writes the primary base/key pair. Reading tries the primary pair
 * first and falls back to the PREF_ZOOP pair when it is empty. Reset clears both bases.
 */
package com.rendatix.driverapp.legacy.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PaymentTerminalPref extends BasePref {
    private static final String TAG = "PaymentTerminalPref";

    private static final int PREF_PAYMENT_TERMINAL_BASE = R.string.pref_payment_terminal_base;
    private static final int PREF_PAYMENT_TERMINAL_KEY = R.string.pref_payment_terminal_key;

    private static final int PREF_ZOOP_BASE = R.string.pref_payment_zoop_base;
    private static final int PREF_ZOOP_KEY = R.string.pref_payment_zoop_terminal;

    public static final String URI_PREFIX = "btspp://";

    /**
     * Builds the JSON from the device and hands it to the JSON overload; a null device is logged
     * and nothing is saved.
     */
    public static void setTerminal(Context context, BluetoothDevice terminalDevice) {
        if(terminalDevice == null) {
            Log.e(TAG, "Cannot save a null Payment Terminal");
            return;
        }
        JSONObject terminalJSON = new JSONObject();

        try {
            terminalJSON.put("address", terminalDevice.getAddress());
            terminalJSON.put("name", terminalDevice.getName());
            terminalJSON.put("uri", URI_PREFIX + terminalDevice.getAddress());
        } catch (JSONException e) {
            Timber.e(e);
            return;
        }

        setTerminal(context, terminalJSON);
    }

    public static void setTerminal(Context context, JSONObject terminalJSON) {
        if(terminalJSON == null || StringUtil.isEmpty(terminalJSON.toString())) {
            Log.e(TAG, "Cannot save a null or empty JSON terminalJSON object.");
            return;
        }

        String terminalStr = terminalJSON.toString();
        set(context, PREF_PAYMENT_TERMINAL_BASE, PREF_PAYMENT_TERMINAL_KEY, terminalStr);
        Log.d(TAG, "Saved payment terminal in new pref: " + terminalStr);
    }

    /**
     * Both bases are cleaned because getTerminal may read from either one.
     */
    public static void resetSavedTerminal(Context context) {
        cleanBase(context, PREF_ZOOP_BASE);
        cleanBase(context, PREF_PAYMENT_TERMINAL_BASE);
    }

    /**
     * Returns null when the selected pair is empty or its text fails to parse, since terminalJSON
     * stays null in the catch. Example: primary empty and fallback holding a terminal gives the
     * fallback's parsed object.
     */
    public static JSONObject getTerminal(Context context) {
        TerminalPref pref = getPref(context);

        String savedTerminal = get(context, pref.base, pref.key);
        JSONObject terminalJSON = null;

        if(StringUtil.isEmpty(savedTerminal)) {
            return null;
        }

        try {
            terminalJSON = new JSONObject(savedTerminal);
            Log.d(TAG, "Restored Payment Terminal: " + savedTerminal);
        } catch (JSONException erro) {
            Log.e(TAG, "Error parsing the saved Payment Terminal JSON.\n" +
                    erro.getMessage());
        }

        return terminalJSON;
    }

    /**
     * Reads the primary value only to choose a pair; getTerminal then reads the chosen pair again.
     */
    private static TerminalPref getPref(Context context) {
        // first try to get from new pref and,
        TerminalPref pref = new TerminalPref(PREF_PAYMENT_TERMINAL_BASE, PREF_PAYMENT_TERMINAL_KEY);
        String savedTerminal = get(context, pref.base, pref.key);

        // if not found, try to get from zoop pref
        if(StringUtil.isEmpty(savedTerminal)) {
            pref = new TerminalPref(PREF_ZOOP_BASE, PREF_ZOOP_KEY);
        }

        return pref;
    }

    private static class TerminalPref {
        int key;
        int base;
        /**
         * Arguments go base first, then key, both as string resource ids.
         */
        TerminalPref(int base, int key) {
            this.base = base;
            this.key = key;
        }
    }
}
