/*
 * Keeps the push registration id and an app version number in the GCM preferences file.
 * getGcmRegId returns an empty string and getAppVersion returns NO_VALUE_INT (-1) when the value
 * was never stored.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;

import com.rendatix.driverapp.R;

public class GCMPref extends BasePref {
	
	private static final int USER_BASE = R.string.pref_gcm_base;

	public static void setGcmRegId(Context context, String value){
		set(context, R.string.pref_gcm_base, R.string.pref_gcm_gcm_reg_id, value);
	}

	public static String getGcmRegId(Context context) {
		return get(context, R.string.pref_gcm_base, R.string.pref_gcm_gcm_reg_id);
	}
	
	public static void setAppVersion(Context context, int value){
		setInt(context, R.string.pref_gcm_base, R.string.pref_gcm_app_version, value);
	}
	
	public static int getAppVersion(Context context) {
		return getInt(context, R.string.pref_gcm_base, R.string.pref_gcm_app_version);
	}

	
}
