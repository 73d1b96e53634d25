/*
 * Stores and reads the base URL string in the build preferences file; getBaseUrl returns an empty
 * string when none was set.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;

import com.rendatix.driverapp.R;

public class BuildPref extends BasePref {
	
	private static final int BUILD_BASE = R.string.pref_build_base;

	public static void setBaseUrl(Context context, String value){
        set(context, R.string.pref_build_base, R.string.pref_build_base_url_key, value);
	}

    public static String getBaseUrl(Context context) {
        return get(context, R.string.pref_build_base, R.string.pref_build_base_url_key);
    }

}
