/*
 * Hands the geofence service the intent that location services would deliver, carrying a
 * transition and an error code as extras. The service's broadcasts are captured in order. Only an
 * error-free enter or exit is expected to broadcast.
 */
package com.rendatix.driverapp.legacy.geofence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionIntentServiceTest {

    /**
     * Collects broadcast actions from every receiver that deliver() has registered.
     */
    private final List<String> received = new ArrayList<>();

    /** The intent Location Services fills in for the PendingIntent GeofenceController registers. */
    private void deliver(int transition, int errorCode) {
        Context context = ApplicationProvider.getApplicationContext();
        IntentFilter filter = new IntentFilter(GeofenceTransitionIntentService.BROADCAST_GEOFENCE_TRANSITION_ENTER);
        filter.addAction(GeofenceTransitionIntentService.BROADCAST_GEOFENCE_TRANSITION_EXIT);
        // Each call registers one more receiver, so a broadcast from a later delivery would be
        // recorded once per receiver. The second test holds because only its first delivery
        // broadcasts.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        Intent fromLocationServices = new Intent(context, GeofenceTransitionIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("gms_error_code", errorCode);
        // onHandleWork runs synchronously here, skipping any work queue.
        Robolectric.setupService(GeofenceTransitionIntentService.class).onHandleWork(fromLocationServices);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enteringTheWaypointFenceBroadcastsTheEnterTransitionTheOrderScreenListensTo() {
        deliver(Geofence.GEOFENCE_TRANSITION_ENTER, -1);
        assertEquals(List.of("com.rendatix.geofence.TRANSITION_ENTER"), received);
    }

    @Test
    public void leavingBroadcastsExitAndDwellOrAnErrorBroadcastNothing() {
        deliver(Geofence.GEOFENCE_TRANSITION_EXIT, -1);
        deliver(Geofence.GEOFENCE_TRANSITION_DWELL, -1);
        deliver(Geofence.GEOFENCE_TRANSITION_ENTER, 1000);
        assertEquals(List.of("com.rendatix.geofence.TRANSITION_EXIT"), received);
    }
}
