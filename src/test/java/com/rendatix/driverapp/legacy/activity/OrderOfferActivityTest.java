/*
 * Tests the legacy offer screen. Accepting an offer there must open the corporate order screen
 * with the full order in its intent, and store that order as current. The server's offer must end
 * ACCEPTED, with the presented and confirmed steps logged in that order. The second test sends a
 * flex election push through AlarmReceiver while the offer screen is open. The driver's accept
 * must still open the order screen.
 */
package com.rendatix.driverapp.legacy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderPackageDeliveryTestKt;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.notif.AlarmReceiver;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.stubserver.Backend;
import com.rendatix.stubserver.StubServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The legacy offer screen, as AppWaker opens it for an offer push, in the app as MainApplication's component joins it. */
@RunWith(RobolectricTestRunner.class)
public class OrderOfferActivityTest {

    /**
     * getApplicationContext is generic, so Java infers MainApplication here, which holds as long
     * as the test application is the app's own class.
     */
    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final StubServer server = new StubServer(new Backend()).start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAcceptedOfferIsElectedConfirmedAndOpensTheOrderScreen() {
        OrderPackageDeliveryTestKt.signInOnADevice(app, server, server.backend().driver("11987654321"));
        // Three stops, checked against the order's waypoint list below.
        int offerId = server.backend().addOffer(60_000, 3);

        // acceptOfferOnTheLegacyScreen opens the screen from the push's payload, taps accept and
        // returns the next started intent.
        Intent started = OrderScreensDeviceKt.acceptOfferOnTheLegacyScreen(app, server, offerId);

        assertEquals(OrderCorpActivity.class.getName(), started.getComponent().getClassName());
        // The order travels as a Serializable extra under "order", so it is read back and its id
        // and stop count are checked.
        Order order = (Order) started.getSerializableExtra("order");
        assertEquals(offerId, order.getId());
        assertEquals(3, order.getWaypoints().size());
        // The same id must also be in preferences as the current order.
        assertEquals(offerId, UserPref.getCurrentOrder(app).getId());
        assertEquals(Backend.OfferStatus.ACCEPTED, server.backend().offerStatus(offerId));
        // The log must hold exactly these two steps in this order, so an extra or repeated request
        // to the server fails the test.
        assertEquals(Arrays.asList("oferta-apresentada", "eleicao-confirmada"), server.backend().offerLog(offerId));
    }

    @Test
    public void aFlexElectionWonPushOnAnOlderOfferLeavesItToTheDriver() {
        OrderPackageDeliveryTestKt.signInOnADevice(app, server, server.backend().driver("11987654321"));
        // The driver is stored as available before the screen opens, as
        // acceptOfferOnTheLegacyScreen's description assumes for an offer AppWaker opens.
        UserPref.setAvailability(app, true);
        int offerId = server.backend().addOffer(60_000, 3);
        // Only the push's payload string is passed, under "payload", the way the legacy screen is
        // opened here.
        Intent push = new Intent(app, OrderOfferActivity.class).putExtra("payload", server.backend().offerPush(offerId).get("payload"));
        ActivityController<OrderOfferActivity> offer = Robolectric.buildActivity(OrderOfferActivity.class, push).setup();

        // the server's push that the driver won the flex election, handed to the app by the system's alarm
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("wakeup", true)
                .putExtra("payload", "{\"_code\":\"FLEX_ELECTION_WON\",\"pk\":" + offerId + "}"));
        // Idling runs the broadcast, and whatever it posts to the main thread, before the driver
        // taps accept.
        shadowOf(Looper.getMainLooper()).idle();

        offer.get().findViewById(R.id.button_accept).performClick();
        // nextStarted keeps advancing the looper for up to 20 seconds of real time until the order
        // screen's intent appears.
        assertEquals(OrderCorpActivity.class.getName(), OrderScreensDeviceKt.nextStarted(app).getComponent().getClassName());
    }
}
