package com.rendatix.driverapp.legacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.stubserver.Backend;
import com.rendatix.stubserver.StandInClientsKt;
import com.rendatix.stubserver.StubServer;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OrderOfferActivityTest {

    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final StubServer server = new StubServer(new Backend()).start();
    private ActivityController<OrderOfferActivity> controller;

    @After
    public void stop() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void anAcceptedOfferIsElectedConfirmedAndOpensTheOrderScreen() throws Exception {
        Backend.Driver driver = server.backend().driver("11987654321");
        StandInClientsKt.signIn(app, server, driver);
        // the app's native library folder, which a device has: React Native's loader starts from it
        app.getApplicationInfo().nativeLibraryDir = Files.createTempDirectory("lib").toString();
        int offerId = server.backend().addOffer();
        Intent push = new Intent(app, OrderOfferActivity.class).putExtra("payload", server.backend().offerPush(offerId).get("payload"));

        // the device plays the offer's sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

        controller = Robolectric.buildActivity(OrderOfferActivity.class, push).setup();
        OrderOfferActivity activity = controller.get();
        activity.findViewById(R.id.button_accept).performClick();

        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(started);
        assertEquals(OrderCorpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(offerId, ((Order) started.getSerializableExtra("order")).getId());
        assertEquals(offerId, UserPref.getCurrentOrder(app).getId());
        assertEquals(Backend.OfferStatus.ACCEPTED, server.backend().offerStatus(offerId));
        assertEquals(Arrays.asList("oferta-apresentada", "eleicao-confirmada"), server.backend().offerLog(offerId));
    }
}
