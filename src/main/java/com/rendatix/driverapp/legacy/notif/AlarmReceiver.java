/*
 * Broadcast receiver that acts only when the intent carries a true "wakeup" extra. It then holds a
 * wake lock while AppWaker.wakeApp runs with the intent's extras.
 */
package com.rendatix.driverapp.legacy.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getBooleanExtra("wakeup", false)){
            wakeupApp(context, intent);
        }
    }

    private void wakeupApp(Context context, Intent intent) {
        intent.putExtra("wakeup", true);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial lock keeps the CPU running, turns the screen on when acquired and keeps it
        // lit briefly after release. It is held only for the synchronous wakeApp call.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "RENDATIX");
        wl.acquire();
        AppWaker.wakeApp(intent.getExtras(), context);
        wl.release();
    }
}
