package com.welvetix.api.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.AppStartKt;

import com.welvetix.api.ZoopAPI;
import com.welvetix.bluetooth.BluetoothConnection;
import com.welvetix.core.ParameterStore;
import com.welvetix.standin.PaymentServerStandIn;
import com.welvetix.standin.PinpadStandIn;
import com.welvetix.terminal.serial.SerialTerminal;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZoopTerminalPaymentTest.PinpadDevice.class)
// the SDK reads the RSA key text as Android's provider (Conscrypt) writes it
@ConscryptMode(ConscryptMode.Mode.ON)
public class ZoopTerminalPaymentTest {
	private static final String ADDRESS = "00:11:22:33:44:55";
	private static final String WORKING_KEY = "1A2B3C4D5E6F708192A3B4C5D6E7F8091122334455667788";

	/**
	 * Static because the static shadow reaches it when a socket is made; setUp puts a new one here
	 * before each test.
	 */
	private static PinpadStandIn pinpad;
	private PaymentServerStandIn server;
	private String terminalId;
	private final Events events = new Events();

	/** The paired terminal: each RFCOMM socket the SDK opens is served by the stand-in PIN pad. */
	@Implements(BluetoothDevice.class)
	public static class PinpadDevice extends ShadowBluetoothDevice {
		/** A terminal that takes only the paired (secure) socket. */
		static boolean insecureRefused;

		/**
		 * With insecureRefused set the plain socket fails with IOException, so only the paired
		 * socket below reaches the PIN pad.
		 */
		@Implementation
		protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
			if (insecureRefused) throw new IOException("refused");
			return createRfcommSocketToServiceRecord(uuid);
		}

		@Implementation
		protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
			// The socket has no real channel; the PIN pad gets its shadow's output sink and input
			// feeder, so what the SDK writes reaches the PIN pad and its replies come back as the
			// socket's input.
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
		// Static, so it is reset here; a refusal set by one test would otherwise carry into the
		// next.
		PinpadDevice.insecureRefused = false;
		// PP0001 is the serial the server registers as a terminal two lines below.
		pinpad = new PinpadStandIn("PP0001", "4111111111111111", "SILVA/JOAO", "2912", "120", "1234");
		server = new PaymentServerStandIn(WORKING_KEY);
		// The returned id is what the tests use to list this terminal's transactions on the
		// server.
		terminalId = server.addTerminal("PP0001");

		// settings made before the SDK starts: its servers are the stand-in on this machine
		AppStartKt.terminalSdkUses(app, server);
		// the "ZOOP" message a charge leaves for later would reconnect in the middle of the next test
		ParameterStore.getInstance().setString("Terminal/End of Transaction Message Timeout (Seconds)", "600");

		ZoopAPI.getInstance().initialize(app, "mkt1", "seller1", "pk_test");
		// the terminal as the SDK's device selection keeps it: the server gives its id and code
		TerminalListManager.setSelectedTerminal(new JSONObject().put("name", "PP1").put("address", ADDRESS));
	}

	@After
	public void tearDown() {
		pinpad.stop();
		server.stop();
	}

	private ZoopTerminalPayment payment() throws Exception {
		ZoopTerminalPayment payment = new ZoopTerminalPayment();
		payment.setTerminalPaymentListener(events);
		payment.setApplicationDisplayListener(events);
		payment.setTransactionMetadata(new JSONObject().put("task_id", "t1"));
		return payment;
	}

	/**
	 * Charges 10.50 on credit, takes the receipt, then waits for the approved message and for the
	 * PIN pad to be disconnected within 10 s before anything else runs.
	 */
	private JSONObject approvedCharge() throws Exception {
		payment().charge(new BigDecimal("10.50"), TerminalPayment.CHARGE_TYPE_CREDIT);
		JSONObject receipt = events.await("paymentSuccessful");
		events.await(TerminalMessageType.TRANSACTION_APPROVED.name());
		assertTrue(pinpad.awaitDisconnected(10000));
		return receipt;
	}

	@Test
	public void chargeOnPairedTerminalIsApprovedWithTheServersTransaction() throws Exception {
		JSONObject receipt = approvedCharge();

		assertEquals("succeeded", server.transaction(receipt.getString("id")).get("status").getAsString());
		// 10.50 reaches the server as 1050 cents.
		assertEquals(1050, server.transaction(receipt.getString("id")).get("amount").getAsInt());
		assertEquals(1, server.transactionsOfTerminal(terminalId).size());
	}

	@Test
	public void aTerminalThatRefusesThePlainSocketIsReachedThroughThePairing() throws Exception {
		PinpadDevice.insecureRefused = true;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// The adapter lists the terminal as bonded, so the paired route is open once the plain
		// socket is refused.
		shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(ADDRESS)));
		// each refused try waits out the connect timeout: one second here
		ParameterStore.getInstance().setString("878179", "1");
		// ParameterStore is a singleton whose values outlast the test, so the finally block sets
		// them back even if the charge fails.
		try {
			JSONObject receipt = approvedCharge();
			assertEquals("succeeded", server.transaction(receipt.getString("id")).get("status").getAsString());
		} finally {
			// the next tests start from the default timeout and no remembered connect mode
			ParameterStore.getInstance().setString("878179", "20");
			ParameterStore.getInstance().setLong("connectToCall", -1);
		}
	}

	@Test
	public void chargeAboveTheServersLimitFails() throws Exception {
		// The limit is 1000 cents, 10.00; 50.00 is 5000 cents, so the server declines with
		// response code 51 and keeps the transaction as failed.
		server.setApprovalLimitCents(1000);
		payment().charge(new BigDecimal("50.00"), TerminalPayment.CHARGE_TYPE_CREDIT);

		JSONObject failure = events.await("paymentFailed");
		assertEquals("51", failure.getJSONObject("error").getString("response_code"));
		assertEquals("failed", server.transactionsOfTerminal(terminalId).get(0).get("status").getAsString());
	}

	@Test
	public void abortWhileWaitingForTheCardAbortsTheCharge() throws Exception {
		// With no card the charge waits; awaiting one card request within 20 s makes the abort
		// come while the SDK waits for the card.
		pinpad.setCardPresent(false);
		ZoopTerminalPayment payment = payment();
		payment.charge(new BigDecimal("10.00"), TerminalPayment.CHARGE_TYPE_CREDIT);
		assertTrue(pinpad.awaitCardRequests(1, 20000));

		assertTrue(payment.requestAbortCharge());
		events.await("paymentAborted");
		// The abort is reported twice, paymentAborted then paymentFailed with code 8781024, and
		// the server has no transaction for the terminal.
		assertEquals("8781024", events.await("paymentFailed").getString("response_code"));
		assertTrue(server.transactionsOfTerminal(terminalId).isEmpty());
	}

	@Test
	public void voidOfAnApprovedChargeSucceedsOnce() throws Exception {
		JSONObject receipt = approvedCharge();

		// The receipt from the approved charge names the transaction to void; events serves as
		// both listeners.
		new ZoopTerminalVoidPayment().voidPayment(receipt, null, events, events);
		assertEquals("canceled", events.await("voidTransactionSuccessful").getString("status"));
		assertTrue(pinpad.awaitDisconnected(10000));

		new ZoopTerminalVoidPayment().voidPayment(receipt, null, events, events);
		// Voiding the same receipt again fails with response code 12.
		assertEquals("12", events.await("voidTransactionFailed").getJSONObject("error").getString("response_code"));
	}

	@Test
	public void corruptFrameFromTheTerminalIsAskedForAgain() throws Exception {
		// Uses the Bluetooth link and serial terminal directly, without the SDK's payment flow.
		BluetoothConnection connection = new BluetoothConnection();
		connection.connect(ADDRESS);
		SerialTerminal terminal = SerialTerminal.getInstance();
		terminal.open(connection);
		pinpad.corruptNextReplies(1);

		// Status 0 after one corrupted reply, with one NAK seen by the PIN pad, shows the terminal
		// asked again and read the resent frame.
		assertEquals(0, terminal.queryStatus());
		assertEquals(1, pinpad.naksReceived());
		terminal.close();
		connection.close();
	}

	/** Records what the SDK tells the application, in order. */
	private static final class Events implements TerminalPaymentListener, ApplicationDisplayListener, VoidTransactionListener {
		/**
		 * Each entry is {name, json}; the queue is unbounded, so adding from a callback never
		 * blocks.
		 */
		private final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<Object[]>();

		JSONObject await(String name) throws InterruptedException {
			// The 60 s deadline covers the whole wait, not each poll; events of other names are
			// taken and dropped, so a test must await events in the order they come, as the abort
			// test does. Once the time is spent poll returns null and the assert fails with "no"
			// and the name.
			long end = System.currentTimeMillis() + 60000;
			Object[] event;
			do {
				event = queue.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
				assertNotNull("no " + name, event);
			} while (!name.equals(event[0]));
			// Null for events that carry no JSON, such as paymentAborted and the message types.
			return (JSONObject) event[1];
		}

		private void add(String name, JSONObject json) {
			queue.add(new Object[] { name, json });
		}

		@Override public void paymentSuccessful(JSONObject receipt) { add("paymentSuccessful", receipt); }
		@Override public void paymentFailed(JSONObject error) { add("paymentFailed", error); }
		@Override public void paymentAborted() { add("paymentAborted", null); }
		/**
		 * These callbacks are not recorded, so tests cannot await them.
		 */
		@Override public void cardholderSignatureRequested() { }
		@Override public void currentChargeCanBeAbortedByUser(boolean canBeAborted) { }
		@Override public void signatureResult(int result) { }
		@Override public void voidTransactionSuccessful(JSONObject response) { add("voidTransactionSuccessful", response); }
		@Override public void voidTransactionFailed(JSONObject error) { add("voidTransactionFailed", error); }
		@Override public void currentVoidTransactionCanBeAbortedByUser(boolean canBeAborted) { }
		/**
		 * Only the message type is kept, under its name; the text is dropped and a null type
		 * records nothing.
		 */
		@Override public void showMessage(String message, TerminalMessageType type) {
			if (type != null) add(type.name(), null);
		}
		@Override public void showMessage(String message, TerminalMessageType type, String sound) { showMessage(message, type); }
	}
}
