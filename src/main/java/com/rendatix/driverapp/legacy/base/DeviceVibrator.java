/*
 * Starts and stops a repeating vibration through the system Vibrator service. If the device has no
 * vibrator service, the call logs an error and does nothing.
 */
package com.rendatix.driverapp.legacy.base;

import android.content.Context;
import android.os.Vibrator;

import com.rendatix.driverapp.legacy.util.BuildUtil;

import timber.log.Timber;

public class DeviceVibrator {

    /**
     * Returns null when the system has no vibrator service; the error is logged here, so callers
     * just return.
     */
    private static Vibrator getVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            Timber.e(new Exception("Vibrator not found."));
        }
        return vibrator;
    }

    public static void on(Context context) {
        Vibrator vibrator = getVibrator(context);

        if (vibrator == null) {
            return;
        }

        // Cancels first, so a pattern already running stops before a new one starts; debug builds
        // stop here and never vibrate.
        vibrator.cancel();

        if (BuildUtil.isDebug()) {
            return;
        }

        // No delay, 1000 ms on, 1000 ms off; repeat index 0 loops from the start until off or
        // another on cancels it.
        long[] pattern = new long[]{0, 1000, 1000};
        int repeat = 0;
        vibrator.vibrate(pattern, repeat);
    }

    public static void off(Context context) {
        Vibrator vibrator = getVibrator(context);

        if (vibrator == null) {
            return;
        }

        vibrator.cancel();
    }
}
