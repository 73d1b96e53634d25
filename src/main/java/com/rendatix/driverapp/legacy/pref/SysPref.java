/*
 * Stores a clock time difference as a Long under the system preference base, and a mock-location
 * flag through the default-named boolean helpers, which are called without SYS_BASE.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class SysPref extends BasePref {

    private static final int SYS_BASE = R.string.pref_sys_base;

    /**
     * The value goes through BasePref.setLong under SYS_BASE, and getTimeDiff reads it back as a
     * Long.
     */
    public static void setTimeDiff(Context context, Long timeDiff) {
        setLong(context, SYS_BASE, R.string.pref_sys_time_diff, timeDiff);
    }

    public static Long getTimeDiff(Context context) {
        return getLong(context, SYS_BASE, R.string.pref_sys_time_diff);
    }

    public static void setUsingMockLocation(Context context, boolean tryingMockLocation) {
        // Unlike the time difference, this flag is written by setBooleanDefault without SYS_BASE,
        // and isUsingMockLocation reads it the same way.
        setBooleanDefault(context, R.string.pref_trying_mock_location, tryingMockLocation);
    }

    public static boolean isUsingMockLocation(Context context) {
        return getBooleanDefault(context, R.string.pref_trying_mock_location);
    }
}
