package com.rendatix.driverapp.legacy.charge.zoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.charge.ChargeListener;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.enums.MessageType;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.welvetix.core.LogDatabaseHelper;
import com.welvetix.core.ParameterStore;
import com.welvetix.standin.PaymentServerStandIn;
import com.welvetix.standin.PinpadStandIn;

import java.math.BigDecimal;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** A retail charge whose order names the card terminal's gateway, made on the paired stand-in PIN pad. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZoopProviderTest.PinpadDevice.class)
@ConscryptMode(ConscryptMode.Mode.ON)
public class ZoopProviderTest {
	private static PinpadStandIn pinpad;
	private PaymentServerStandIn server;

	@Implements(BluetoothDevice.class)
	public static class PinpadDevice extends ShadowBluetoothDevice {
		@Implementation
		protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
			BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
			ShadowBluetoothSocket shadow = Shadow.extract(socket);
			pinpad.connect(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
			return socket;
		}
	}

	@Before
	public void setUp() throws Exception {
		Application app = ApplicationProvider.getApplicationContext();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		pinpad = new PinpadStandIn("4111111111111111", "SILVA/JOAO", "2912", "120", "1234");
		server = new PaymentServerStandIn("1A2B3C4D5E6F708192A3B4C5D6E7F8091122334455667788");
		LogDatabaseHelper.setApplication(app);
		ParameterStore ps = ParameterStore.getInstance();
		ps.setString("878198", server.url("/logs"));
		ps.setString("zoopInitializationEndpoint", server.url("/v1/card-present/terminals/TERMINAL_ID/logon"));
		ps.setString("zoopTransactionEndpointv1.1",
				server.url("/v1.1/card-present/marketplaces/MARKETPLACE_ID/sellers/SELLER_ID/transactions"));
		ps.setString("zoopCommitTransactionEndpointv1.1",
				server.url("/v1.1/card-present/marketplaces/MARKETPLACE_ID/transactions/TRANSACTION_ID"));
		ps.setString("ZMK", "0123456789ABCDEFFEDCBA987654321089ABCDEF01234567");
		ps.setString("Terminal/End of Transaction Message Timeout (Seconds)", "600");
		// the terminal the driver paired, as the app keeps it
		PaymentTerminalPref.setTerminal(app, new JSONObject().put("id", "term1").put("code", "12345678")
				.put("name", "PAX-D180").put("address", "00:11:22:33:44:55").put("uri", "btspp://00:11:22:33:44:55"));
	}

	@After
	public void tearDown() {
		pinpad.stop();
		server.stop();
	}

	@Test
	public void chargeWithTheTerminalsGatewayIsApprovedOnThePairedTerminal() throws Exception {
		Order order = new Gson().fromJson("{\"id\": 7, \"charge_methods\": [{\"id\": 3, \"label\": \"Crédito\", "
				+ "\"category\": \"credit\"}], \"rendatix_credentials\": {\"rendatix_id\": \"mkt1\", "
				+ "\"rendatix_pub_key\": \"pk_test\", \"rendatix_gateway\": 1}}", Order.class);
		Task task = new Gson().fromJson("{\"id\": 701, \"type\": \"d\", \"package\": {\"id\": 9}, \"charge\": "
				+ "{\"charge_value\": 10.50, \"seller_id\": \"seller1\", \"charge_method\": 3, \"charge_is_card\": true}}",
				Task.class);
		Events events = new Events();

		new ZoopProvider(ApplicationProvider.getApplicationContext(), events, order, task)
				.charge(new BigDecimal("10.50"));

		Object[] outcome = events.queue.poll(60, TimeUnit.SECONDS);
		assertNotNull("no outcome", outcome);
		assertEquals("paymentSuccessful", outcome[0]);
		JSONObject receipt = (JSONObject) outcome[1];
		assertEquals(1050, server.transaction(receipt.getString("id")).get("amount").getAsInt());
		assertEquals(1, server.transactionsOfTerminal("term1").size());
	}

	/** The outcomes the provider reports to the charge screen. */
	private static final class Events implements ChargeListener {
		final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

		@Override public void showMessage(MessageType type, String message) { }
		@Override public void splitCharge() { queue.add(new Object[] { "splitCharge", null }); }
		@Override public void cancelCharge() { queue.add(new Object[] { "cancelCharge", null }); }
		@Override public void invalidOperation() { queue.add(new Object[] { "invalidOperation", null }); }
		@Override public void paymentFailed(JSONObject info, ErrorType type, int errorId) {
			queue.add(new Object[] { "paymentFailed " + type, info });
		}
		@Override public void paymentSuccessful(JSONObject info) { queue.add(new Object[] { "paymentSuccessful", info }); }
		@Override public void currentChargeCanBeAbortedByUser(boolean canBeAborted) { }
	}
}
