/*
 * Stores one autocomplete phone number through the BasePref set, get and cleanBase helpers, all
 * under a single base resource key.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class AutoCompletePref extends BasePref {


	private static final int	AUTO_COMPLETE_BASE		= R.string.pref_auto_complete_base;
	
	public static void setAutoCompletePhone(Context context, String phone) {
		set(context, AUTO_COMPLETE_BASE, R.string.pref_auto_complete_phone, phone);
	}
	
	public static String[] getAutoCompletePhone(Context context) {
		String phone 			= get(context, AUTO_COMPLETE_BASE, R.string.pref_auto_complete_phone);
		// Wraps the single stored value in a one-element array, so callers always get an array
		// even though only one phone is kept.
		return new String[] { phone };
	}
	
	public static void clean(Context context) {
		cleanBase(context, AUTO_COMPLETE_BASE);
	}
		
}
