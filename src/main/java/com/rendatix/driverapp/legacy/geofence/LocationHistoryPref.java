/*
 * Stores and reads the location history JSON string as a single preference value, addressed by two
 * string resources passed to the inherited set and get.
 */
package com.rendatix.driverapp.legacy.geofence;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

class LocationHistoryPref extends BasePref {

    private final static int LOCATION_HISTORY_BASE = R.string.pref_location_history_base;

    protected static void putLocationHistoryJSON(Context context, String value) {
        set(context, LOCATION_HISTORY_BASE, R.string.pref_location_history_pref, value);
    }

    protected static String getLocationHistoryJSON(Context context) {
        return get(context, LOCATION_HISTORY_BASE, R.string.pref_location_history_pref);
    }

}
