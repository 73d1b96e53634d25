/*
 * Persists one long value under the polling-timeout base and key through BasePref's long
 * accessors. Each save overwrites the previous value. restore returns whatever getLong yields,
 * including when nothing was saved, and clear wipes the base.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class PollingTimeoutPref extends BasePref {

    private static final String TAG = "PollingTimeoutPref";

    public final static int POLLING_TIMEOUT_BASE = R.string.pref_pagarme_polling_timeout_base;
    public final static int POLLING_TIMEOUT_KEY = R.string.pref_pagarme_polling_timeout_key;

    public static void saveTimeLeft(Context context, long timeLeft) {
        setLong(context, POLLING_TIMEOUT_BASE, POLLING_TIMEOUT_KEY, timeLeft);
    }

    public static long restoreTimeLeft(Context context) {
        return getLong(context, POLLING_TIMEOUT_BASE, POLLING_TIMEOUT_KEY);
    }

    public static void clear(Context context) {
        cleanBase(context, POLLING_TIMEOUT_BASE);
    }
}
