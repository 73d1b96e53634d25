package com.rendatix.driverapp.legacy.activity.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFailFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeSuccessFragment;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.BuildPref;
import com.rendatix.stubserver.Backend;
import com.rendatix.stubserver.RetailPaths;
import com.rendatix.stubserver.StandInClientsKt;
import com.rendatix.stubserver.StubServer;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import me.pagar.mposandroid.Mpos;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Charging a retail task with the pagar.me reader (gateway 2): the card hash goes to the gateway and is acknowledged. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
    private static final String READER = "00:11:22:33:44:66";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final Backend backend = new Backend();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(backend).start();
        BuildPref.setBaseUrl(app, server.url());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PaymentTerminalPref.setTerminal(app, new JSONObject().put("address", READER).put("name", "PAX-D150")
                .put("uri", "btspp://" + READER));
        Mpos.placeReader(READER, "4111111111111111");
    }

    @After
    public void tearDown() {
        Mpos.removeReader(READER);
        server.stop();
    }

    private ChargeActivity charge(String amount) {
        Order order = new Gson().fromJson("{\"id\": 7, \"charge_methods\": [{\"id\": 3, \"label\": \"Crédito\", "
                + "\"category\": \"credit\"}], \"rendatix_credentials\": {\"rendatix_encryption_key\": \"ek_test\", "
                + "\"rendatix_gateway\": 2}, \"waypoints\": []}", Order.class);
        Task task = new Gson().fromJson("{\"id\": 701, \"type\": \"d\", \"charge\": {\"charge_value\": " + amount
                + ", \"seller_id\": \"seller1\", \"charge_method\": 3, \"charge_is_card\": true, "
                + "\"transaction_timeout\": 60000}}", Task.class);
        Intent intent = new Intent(app, ChargeActivity.class).putExtra("order", order).putExtra("task", task);
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class, intent).setup();
        ChargeActivity activity = controller.get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ChargeFragment);
        activity.findViewById(R.id.button_charge).performClick();
        return activity;
    }

    private static void idleUntil(BooleanSupplier done) {
        StandInClientsKt.idleUntil(20000, done::getAsBoolean);
    }

    @Test
    public void aCardChargeIsSentToTheGatewayAndConfirmed() throws Exception {
        ChargeActivity activity = charge("25.00");
        idleUntil(() -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ChargeSuccessFragment);

        Charge done = ChargeStatePref.getChargesDone(app, 701).get(0);
        assertEquals(0, new BigDecimal("25.00").compareTo(done.getRealValue()));
        assertEquals("confirmed", RetailPaths.of(backend).transaction(done.getUUID()).status);
        assertEquals(activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aDeclinedChargeShowsTheFailureAndARolledBackChargeIsGivenBack() throws Exception {
        ChargeActivity paid = charge("25.00");
        idleUntil(() -> paid.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ChargeSuccessFragment);
        Charge done = ChargeStatePref.getChargesDone(app, 701).get(0);
        paid.getTransactionRollbacker().rollback(701, done,
                (ChargeSuccessFragment) paid.getFragmentManager().findFragmentById(R.id.content_frame));
        idleUntil(() -> ChargeStatePref.getChargesDone(app, 701).isEmpty());
        assertEquals("undone", RetailPaths.of(backend).transaction(done.getUUID()).status);
        assertTrue(paid.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ChargeFragment);

        RetailPaths.of(backend).setApprovalLimit(new BigDecimal("10.00"));
        ChargeActivity declined = charge("25.00");
        idleUntil(() -> declined.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ChargeFailFragment);
        assertTrue(ChargeStatePref.getChargesDone(app, 701).isEmpty());
    }
}
