/*
 * Persists when the EMV tables were last updated as one long in BasePref storage under a fixed
 * base and key, and reports an update as due when that value is 0 or over seven days old.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class EMVTablesUpdateHelper extends BasePref {

    public static final int EMV_TABLES_BASE = R.string.pref_emv_tables_base;
    public static final int EMV_TABLES_KEY = R.string.pref_emv_tables_key;
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    public static final long MAX_TABLES_UPDATE_INTERVAL = 7 * ONE_DAY;

    public static boolean shouldUpdateTables(Context context) {
        long lastUpdated = getLastUpdated(context);

        // For example, a value eight days old gives 691,200,000 ms, above 604,800,000, so an
        // update is due; exactly seven days is not.
        return
            lastUpdated == 0 ||
            System.currentTimeMillis() - lastUpdated > MAX_TABLES_UPDATE_INTERVAL;
    }

    public static void setTablesUpdated(Context context) {
        setUpdated(context);
    }

    /**
     * Passing 0 makes the next shouldUpdateTables call return true.
     */
    public static void setTablesUpdated(Context context, long e) {
        setUpdated(context, e);
    }

    private static void setUpdated(Context context) {
        setLong(context, EMV_TABLES_BASE, EMV_TABLES_KEY, System.currentTimeMillis());
    }

    private static void setUpdated(Context context, long e) {
        setLong(context, EMV_TABLES_BASE, EMV_TABLES_KEY, e);
    }

    private static long getLastUpdated(Context context) {
        return getLong(context, EMV_TABLES_BASE, EMV_TABLES_KEY);
    }

}
