/*
 * Feeds AppWaker a push Bundle whose "payload" holds the JSON, for an available driver with fine
 * location granted. An offer must start the offer screen with the payload unchanged. A
 * cancellation must mark the order cancelled, empty the offer queue and broadcast, without
 * starting any screen.
 */
package com.rendatix.driverapp.legacy.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.queue.OrderQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWakerTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Both are preconditions for every test: the driver is available and location is granted.
     */
    @Before
    public void availableDriver() {
        UserPref.setAvailability(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static Bundle push(String json) {
        Bundle data = new Bundle();
        data.putString("payload", json);
        return data;
    }

    @Test
    public void anOfferPushOpensTheOfferScreen() {
        AppWaker.wakeApp(push("{\"_code\":\"ORDER_OFFER\",\"pk\":7}"), app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderOfferActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"_code\":\"ORDER_OFFER\",\"pk\":7}", started.getStringExtra("payload"));
    }

    @Test
    public void aCancellationPushDropsTheOfferAndTellsTheOrderScreen() {
        // Queuing offer 8 first lets the test see the queue drop from 1 to 0.
        OrderQueue.addOffer(8, push("{}"));
        AppWaker.wakeApp(push("{\"_code\":\"ORDER_CANCELLED\",\"pk\":8}"), app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OrderQueue.hasOrderCancelled(8));
        assertEquals(0, OrderQueue.getOfferQueueSize());
        // The cancellation must be the first broadcast sent.
        assertEquals("com.rendatix.order.CANCELLED", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
