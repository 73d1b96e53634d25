/*
 * Stores and reads a push registration id and an app version number as preferences, each keyed by
 * a string resource id under the R.string.pref_gcm_base group, through BasePref's set/get and
 * setInt/getInt helpers.
 */
package com.rendatix.driver.base.legacy;

import android.content.Context;

import com.rendatix.driver.base.R;

public class GCMPref extends BasePref {

    /**
     * Every accessor passes this as the group argument, so all four calls share one key space.
     */
    private static final int USER_BASE = R.string.pref_gcm_base;

    public static void setGcmRegId(Context context, String regId) {
        set(context, USER_BASE, R.string.pref_gcm_gcm_reg_id, regId);
    }

    public static String getGcmRegId(Context context) {
        return get(context, USER_BASE, R.string.pref_gcm_gcm_reg_id);
    }

    public static void setAppVersion(Context context, int appVersion) {
        setInt(context, USER_BASE, R.string.pref_gcm_app_version, appVersion);
    }

    public static int getAppVersion(Context context) {
        return getInt(context, USER_BASE, R.string.pref_gcm_app_version);
    }
}
