/*
 * isDeviceRooted checks the paths in order and returns at the first one that exists; the list also
 * holds a Superuser app file, not only su binaries.
 */
package com.rendatix.driverapp.legacy.util;

import java.io.File;

/**
 * Tells whether the device gives its apps root: an su binary in one of the usual places.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public static boolean isDeviceRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
