/*
 * getLocationMode is an instance method, so SysUtil.isGpsHighAccuracy can take a SettingsGetter as
 * a parameter, while getGPSLevel and getGpsModeLog create their own.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's location mode from the system settings.
 */
public class SettingsGetter {

    /**
     * One of Settings.Secure.LOCATION_MODE_*; LOCATION_MODE_OFF when it cannot be read.
     */
    public int getLocationMode(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
    }
}
