/*
 * Runs a Bluetooth payment terminal session. It connects to the selected terminal through a
 * BluetoothConnection, opens the shared SerialTerminal on that stream, gets a working key through
 * an RSA exchange, and then sends commands and polls for their responses. Initialization
 * parameters come from an HTTP endpoint with an ETag and are cached in ParameterStore under keys
 * built from the seller id plus the terminal id, so a failed or unchanged fetch falls back to the
 * stored JSON. Subclasses drive a charge with the wait timer, the static command lock and the
 * abort flag, which requestAbortCharge sets and throwIfAborted checks. A delayed message thread
 * can later reconnect and send a command unless cancelDelayedTerminalCommands counts its latch
 * down first.
 */
package com.welvetix.api.terminal;

import com.welvetix.api.ZoopAPI;
import com.welvetix.bluetooth.BluetoothConnection;
import com.welvetix.bluetooth.StreamConnection;
import com.welvetix.core.Delay;
import com.welvetix.core.DeviceSelector;
import com.welvetix.core.HttpService;
import com.welvetix.core.LatchRegistry;
import com.welvetix.core.ParameterStore;
import com.welvetix.core.TripleDesCipher;
import com.welvetix.core.ZoopException;
import com.welvetix.core.ZoopLogger;
import com.welvetix.core.ZoopUtils;
import com.welvetix.terminal.serial.SerialTerminal;
import com.welvetix.terminal.serial.protocol.StreamMessages;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ZoopTerminal {

	/**
	 * Parameters last fetched or read from the cache; fetchInitParameters returns this copy when
	 * the server reports no change.
	 */
	private JSONObject initParameters = null;

	private StreamConnection terminalConnection = null;

	private DeviceSelector deviceSelector = null;

	/**
	 * Set by requestAbortCharge and read by throwIfAborted, both inside a synchronized block on
	 * this field.
	 */
	protected Boolean abortRequested = Boolean.FALSE;

	/**
	 * Last text sent to or chosen for the terminal display; getTerminalMessage turns null into "".
	 */
	private String terminalMessage = null;

	/**
	 * Error code carried by the exception that throwIfAborted raises; it stays -1 until
	 * requestAbortCharge stores one.
	 */
	int abortCode = -1;

	/**
	 * Shared processor obtained once in the constructor; every terminal command and read goes
	 * through it.
	 */
	SerialTerminal paymentProcessor;

	/**
	 * Key returned by negotiateWkpanKey; it stays null until convertToSecureConnection runs with
	 * secureConnectionRequired set, and getWkpanKey throws while it is null.
	 */
	private String wkpanKey = null;

	/**
	 * When false, no key is negotiated and decryptWithWkpan returns its input unchanged.
	 */
	boolean secureConnectionRequired = true;

	/**
	 * runCommand clears this when it closes the link, so the next ensureConnected negotiates a new
	 * key.
	 */
	private boolean secureConnected = false;

	/**
	 * When true, a failed connection clears the selected terminal so the next attempt selects
	 * again; the delayed thread turns it off before reconnecting.
	 */
	protected boolean autoSelectTerminal = false;

	protected ApplicationDisplayListener displayListener = null;

	/**
	 * Read by handleTerminalError, which shows the remove-card prompts only when this is 3.
	 */
	protected int cardState = -1;

	protected DeviceSelectionListener deviceSelectionListener = null;

	/**
	 * requestAbortCharge has an effect only while this is true.
	 */
	protected boolean chargeInProgress = false;

	private DelayedMessageThread delayedMessageThread = null;

	/**
	 * Static, so it is shared by every instance; the delayed thread waits on it, and counting it
	 * down cancels that thread's pending command.
	 */
	protected static CountDownLatch delayedCommandLatch = null;

	/**
	 * Set by startWaitTimer; the two limits below are in seconds and are compared against
	 * milliseconds elapsed since startTime.
	 */
	private long startTime = 0;
	private long waitMessageDelaySeconds = -1;
	private long timeoutSeconds = -1;
	private boolean waitMessageShown;

	/**
	 * Set whenever fetched parameters carry a merchant code that differs from the cached one, or
	 * when none was cached; nothing in this class clears it.
	 */
	protected boolean merchantCodeChanged = false;

	/**
	 * Lets the connecting message appear at most once every 15 seconds.
	 */
	private long lastBluetoothMessageTime = 0;

	public ZoopTerminal() {

		ZoopAPI.getApplicationContext();

		paymentProcessor = SerialTerminal.getInstance();

	}

	/**
	 * Does nothing when no display listener is set.
	 */
	public void showTerminalMessageInApplication(final String message, final TerminalMessageType messageType, final String soundFileName) {
		ApplicationDisplayListener listener = displayListener;
		if (listener != null) listener.showMessage(message, messageType, soundFileName);
	}

	/**
	 * The lock is static, so it spans all instances; a second acquire before releaseCommandLock
	 * throws, which means each successful acquire must be paired with a release.
	 */
	protected static void acquireCommandLock() throws ZoopTerminalException {

		if (true == commandLocked) {
			throw new ZoopTerminalException(677493, 8781029, 0);
		}

		commandLocked = true;

	}

	private static boolean commandLocked = false;

	protected static void releaseCommandLock() {

		commandLocked = false;

	}

	/**
	 * Blank or whitespace-only messages are dropped and null messages are only logged. If showing
	 * a message throws, including when displayListener is null, the stored generic wait message is
	 * shown instead, but only if a listener exists.
	 */
	protected void showTerminalMessageInApplication(final String message, final TerminalMessageType messageType) {

		try {
			if (message != null) {
				if (message.trim().length() != 0) {
					displayListener.showMessage(message, messageType);
				}
			} else {
				ZoopLogger.logId(677306);
			}
		} catch (Exception e) {
			ApplicationDisplayListener listener = displayListener;
			if (listener != null) {
				listener.showMessage(ParameterStore.getInstance().getString("Terminal wait message"), null);
			}
		}

	}

	public void setApplicationDisplayListener(ApplicationDisplayListener listener) {

		displayListener = listener;

	}

	/**
	 * Reads the cached parameters stored under "TLIJSON" plus the seller id and terminal id. A
	 * failure to read or parse them is logged and yields null, but a failure to get the selected
	 * terminal's id propagates.
	 */
	protected static JSONObject getStoredTerminalInfo() throws Exception {

		String sellerId = ZoopAPI.getInstance().getSellerId();

		JSONObject terminalJSON = TerminalListManager.getCurrentSelectedZoopTerminal();

		String terminalId = terminalJSON.getString("id");

		String key = sellerId + terminalId;

		try {

			String jsonEncoded = ParameterStore.getInstance().getString("TLIJSON" + key);

			JSONObject storedJSON = new JSONObject(jsonEncoded);

			return storedJSON;

		} catch (Exception e) {

			ZoopLogger.logExceptionWithId(677513, e);

			return null;
		}

	}

	/**
	 * Must run before isTimeoutExpired and isWaitMessageDue, because both measure from startTime
	 * and use the limits loaded here.
	 */
	protected final void startWaitTimer() {

		startTime = System.currentTimeMillis();
		waitMessageShown = false;

		waitMessageDelaySeconds = ParameterStore.getInstance().getLongKey(878204);
		timeoutSeconds = ParameterStore.getInstance().getLongKey(878203);

	}

	/**
	 * Verifica se o timeout de espera em loop foi atingido.
	 */
	protected final boolean isTimeoutExpired() {

		// For example, with timeoutSeconds 30 this returns true once more than 30000 ms have
		// passed.
		if (System.currentTimeMillis() - startTime > (timeoutSeconds * 1000)) return true;

		return false;

	}

	/**
	 * Verifica se eh hora de exibir a mensagem de aguarde.
	 */
	protected final boolean isWaitMessageDue() {

		// Returns true at most once per startWaitTimer call, because the first true answer sets
		// waitMessageShown.
		if (!waitMessageShown) {

			if ((System.currentTimeMillis() - startTime) > (waitMessageDelaySeconds * 1000)) {

				waitMessageShown = true;

				return true;
			}
		}

		return false;
	}

	/**
	 * Builds and stores a per-key stamp made of the date as DDMMYYYY followed by a two-digit
	 * counter. If the stored stamp has today's date and counter 07, the result ends in 08; on any
	 * other day, or with nothing stored, the counter restarts at 01.
	 */
	protected static String generateDatestamp(String key) {

		ParameterStore parameters = ParameterStore.getInstance();

		Calendar now = Calendar.getInstance();

		// Calendar months are zero-based, hence the +1.
		String today = ZoopUtils.padNumber(now.get(Calendar.DAY_OF_MONTH), 2) + ZoopUtils.padNumber(now.get(Calendar.MONTH) + 1, 2) + ZoopUtils.padNumber(now.get(Calendar.YEAR), 4);

		String last = parameters.getString("TLIDatestamp" + key);

		String next;

		if (last == null) {

			next = today + "01";

		} else {

			if (today.substring(0, 8).compareTo(last.substring(0, 8)) == 0) {

				int counter = Integer.parseInt(last.substring(8, 10));

				counter++;

				next = last.substring(0, 8) + ZoopUtils.padNumber(counter, 2);

			} else {

				next = today + "01";

			}

		}

		parameters.setString("TLIDatestamp" + key, next);

		return next;
	}

	/**
	 * Makes a conditional request carrying the stored ETag. A null response means the cached copy
	 * is current. New parameters replace the ETag, the cached JSON and possibly the merchant code,
	 * and they advance the datestamp. A ZoopException with error category
	 * seller_authorization_refused becomes its own terminal exception; any other failure falls
	 * back to getStoredTerminalInfo, which may return null when nothing is cached.
	 */
	protected final JSONObject fetchInitParameters() throws Exception {

		String sellerId = ZoopAPI.getInstance().getSellerId();

		JSONObject terminalJSON = TerminalListManager.getCurrentSelectedZoopTerminal();

		String terminalId = terminalJSON.getString("id");

		String key = sellerId + terminalId;

		try {

			ParameterStore parameters = ParameterStore.getInstance();

			String uri = ZoopUtils.getEndpointUrl("zoopInitializationEndpoint");

			uri = uri.replace("TERMINAL_ID", TerminalListManager.getCurrentSelectedZoopTerminal().getString("id")) + "?customer=" + ZoopAPI.getInstance().getSellerId();

			String eTag = parameters.getString("TLIETag" + key);

			StringBuffer etagResponse = new StringBuffer();

			// etagResponse is filled by the call and saved below as the new ETag.
			JSONObject jsonResponse = HttpService.getInstance().request(3, uri, ZoopAPI.getInstance().getPublishableKey(), null, eTag, etagResponse);

			if (jsonResponse == null) {

				// Pega do cache pela primeira vez

				if (initParameters == null) {

					String stored = ParameterStore.getInstance().getString("TLIJSON" + key);

					// With no cached JSON to fall back on, the ETag is dropped and the method
					// calls itself, so the retry is made without an ETag.
					if (stored == null) {

						parameters.removeParameter("TLIETag" + key);

						return fetchInitParameters();

					} else {

						initParameters = new JSONObject(stored);

					}

				}

				// Later unchanged responses reuse the in-memory copy without rereading the store.
				return initParameters;
			}

			// New parameters; save etag response and json

			ZoopLogger.logId(677515);

			parameters.setString("TLIETag" + key, etagResponse.toString());

			// The datestamp advances only when new parameters arrive; its value is not used here.
			generateDatestamp(key);

			initParameters = jsonResponse.getJSONObject("Parameters");

			String encoded = initParameters.toString();

			ParameterStore.getInstance().setString("TLIJSON" + key, encoded);

			// A missing merchantDetails or merchantCode is logged and does not fail the fetch.
			try {
				String merchantCode = initParameters.getJSONObject("merchantDetails").getString("merchantCode");
				String cachedMerchantCode = ParameterStore.getInstance().getString("merchantCode");
				// The change flag is set only when no code was cached or the codes differ; an
				// identical code leaves it untouched.
				if (cachedMerchantCode == null) {
					saveMerchantCode(merchantCode);
				} else {
					if (cachedMerchantCode.compareTo(merchantCode) != 0) {
						saveMerchantCode(merchantCode);
					}
				}

			} catch (Exception e) {
				ZoopLogger.logExceptionWithId(677447, e);
			}

			return initParameters;

		} catch (ZoopException ze) {

			// Only this error category gets a distinct exception; other server errors fall through
			// to the cache.
			if (ze.getResponseBody() != null) {

				JSONObject errors = ze.getResponseBody().optJSONObject("error");

				if (errors != null) {

					if (errors.has("category")) {

						if (errors.getString("category").compareTo("seller_authorization_refused") == 0) {

							throw new ZoopTerminalException(677041, 8781011, 0);

						}

					}
				}

			}

			ZoopLogger.logExceptionWithId(677042, ze);

			// The cache lookup throws only when the selected terminal's id cannot be read, and in
			// that case the generic terminal error is raised.
			try {

				return getStoredTerminalInfo();

			} catch (Exception e) {

				ZoopLogger.logExceptionWithId(677513, e);

				throw new ZoopTerminalException(677042, 8781004, 0);

			}

		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677514, e);

			try {

				return getStoredTerminalInfo();

			} catch (Exception e1) {

				ZoopLogger.logExceptionWithId(677513, e1);

				throw new Exception("E282239094 could not get any initialization parameters");

			}

		}

	}

	private void saveMerchantCode(final String merchantCode) {
		ParameterStore.getInstance().setString("merchantCode", merchantCode);
		merchantCodeChanged = true;
	}

	protected abstract void onTransactionAborted();

	/**
	 * Collects, in array order, the "code" of every entry whose applicationKind equals the given
	 * kind. It returns an empty Vector when nothing matches, and any malformed entry aborts the
	 * whole call with an exception carrying the parse message.
	 */
	protected static Vector<String> getTerminalCodesByKind(final JSONArray encryptionParameters, final String applicationKind) throws ZoopTerminalException {

		try {

			Vector<String> codes = new Vector<String>();

			for (int j = 0; j < encryptionParameters.length(); j++) {

				JSONObject parameter = (JSONObject) encryptionParameters.get(j);

				if (parameter.getString("applicationKind").compareTo(applicationKind) == 0) {

					String code = parameter.getString("code");

					codes.add(code);
				}

			}

			return codes;

		} catch (Exception e) {

			throw new ZoopTerminalException(677019, 912948241, 0, e.getMessage());

		}

	}

	/**
	 * Returns the processor's code unchanged after logging both it and the command.
	 */
	protected final int sendTerminalCommand(final String command) {

		int response = this.paymentProcessor.startCardRead(command);

		ZoopLogger.logNumber(677108, response);

		ZoopLogger.logMessage(677106, command);

		return response;

	}

	/**
	 * Only the length of query is logged, not its content.
	 */
	protected final int exchangeWithTerminal(final StringBuffer query, final StringBuffer response) {

		int result = this.paymentProcessor.readCardRead(query, response);

		ZoopLogger.logNumber(677116, result);

		ZoopLogger.logNumber(677117, query.length());

		ZoopLogger.logMessage(677118, response.toString());

		return result;
	}

	/**
	 * Fetches info using a command string kept in ParameterStore; any nonzero result throws
	 * instead of returning partial data.
	 */
	protected final String getAcquirerNetworkId() throws ZoopTerminalException {

		final StringBuffer acquirerNetworkId = new StringBuffer();

		String command = ParameterStore.getInstance().getString("Global Payments Acquirer Network Id");

		int result = this.paymentProcessor.getInfo(command, acquirerNetworkId);

		if (result != 0) {

			ZoopLogger.logDebugMessageNumber(677466, command, result);

			throw new ZoopTerminalException(677020, 8781004, 4182398);

		}

		return acquirerNetworkId.toString();
	}

	protected final void setTerminalMessage(final String message) {

		terminalMessage = message;

	}

	/**
	 * Never returns null; a null message is replaced by "" and kept.
	 */
	protected final String getTerminalMessage() {

		if (terminalMessage == null) terminalMessage = "";

		return terminalMessage;
	}

	/**
	 * Lets the subclass react through onTransactionAborted before throwing with the abortCode
	 * stored by requestAbortCharge.
	 */
	protected final void throwIfAborted() throws ZoopTerminalException {

		synchronized (abortRequested) {

			if (true == abortRequested) {

				onTransactionAborted();

				throw new ZoopTerminalException(677004, abortCode, 0);

			}

		}

	}

	/**
	 * Sends a final command, then closes both the processor and the Bluetooth stream and clears
	 * secureConnected so the next ensureConnected renegotiates the key. Any exception, including a
	 * missing connection, is logged and reported as 0.
	 */
	protected final int runCommand(final String command) {

		try {

			int result = this.paymentProcessor.sendCommand(command);

			ZoopLogger.logMessageNumber(677113, command, result);

			secureConnected = false;

			this.paymentProcessor.close();

			this.terminalConnection.close();

			return result;

		} catch (Exception e) {

			ZoopLogger.logExceptionWithId(677507, e);

			return 0;

		}

	}

	protected final String getWkpanKey() throws Exception {
		if (wkpanKey == null) {
			throw new Exception("Error getting WKPAN Key");
		}

		return wkpanKey;
	}

	/**
	 * Shows the wait text on the terminal first, then negotiates the key unless
	 * secureConnectionRequired is false.
	 */
	public void convertToSecureConnection() throws Exception {

		zoopPP_Display(ParameterStore.getInstance().getString("terminal_message_wait"));

		if (secureConnectionRequired) {

			wkpanKey = negotiateWkpanKey();

		}

	}

	/**
	 * Generates a 1024-bit RSA pair with exponent 65537 and sends the public key to the terminal.
	 * The terminal's reply is decrypted with the private key and checked before the key is
	 * extracted. A nonzero result from requestWorkingKey falls through to the final exception.
	 */
	private String negotiateWkpanKey() throws Exception {

		try {

			// Gera um par de chaves RSA e envia a chave publica ao terminal

			KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
			Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");

			keyGen.initialize(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4));

			KeyPair pair = keyGen.generateKeyPair();

			PrivateKey privateKey = pair.getPrivate();

			String publicKeyAsString = pair.getPublic().toString();

			// The text starts 8 characters past "modulus", skipping the word and one separator,
			// and ends before the character that precedes "public". It therefore depends on the
			// key's toString layout. "010001" is the exponent 65537 in hex.
			publicKeyAsString = "2" + publicKeyAsString.substring(publicKeyAsString.indexOf("modulus") + 8, publicKeyAsString.indexOf("public") - 1).trim() + "010001";

			StringBuffer encryptedWkpanKey = new StringBuffer();

			if (0 == this.paymentProcessor.requestWorkingKey(publicKeyAsString, encryptedWkpanKey)) {

				// Decodifica WKPAN key

				c.init(Cipher.DECRYPT_MODE, privateKey);

				// Raw RSA with no padding on a 1024-bit key yields a 128-byte block, so index 127
				// below is its last byte.
				byte[] decrypted = c.doFinal(ZoopUtils.hexToBytes(encryptedWkpanKey.toString()));

				String rsaString = new String(decrypted);

				// The block must begin with "T1" and end with "X"; anything else is rejected as a
				// terminal error.
				if (rsaString.substring(0, 1).compareTo("T") != 0 || rsaString.substring(1, 2).compareTo("1") != 0 || rsaString.substring(127, 128).compareTo("X") != 0) {

					ZoopLogger.logId(677199);

					throw new ZoopTerminalException(677199, 8781020, 0);
				}

				// The key is the 32 characters at positions 11 to 42.
				String wkpanKey = rsaString.substring(11, 43);

				return wkpanKey;

			}

		} catch (Exception e) {
			// The failure is logged and rethrown unchanged, including the terminal exception
			// raised above.
			ZoopLogger.logExceptionWithId(677200, e);
			throw e;
		}

		throw new Exception("Error negotiating WKPAN Key");
	}

	/**
	 * Also records the text as terminalMessage, so getTerminalMessage reflects what the terminal
	 * shows.
	 */
	public void zoopPP_Display(final String message) {

		this.terminalMessage = message;

		this.paymentProcessor.display(message);

	}

	/**
	 * Halves n rounding up for odd positive n, so 5 gives 3 and 4 gives 2; for negative odd n, n %
	 * 2 is -1, so the result is the truncated half.
	 */
	private static int ceilHalf(final int n) {

		int result;

		if (1 == n % 2) {

			int spaces = n / 2;

			ZoopLogger.logVerbose("spaces=" + spaces);

			result = spaces + 1;

		} else {

			result = n / 2;

		}

		return result;
	}

	/**
	 * Centraliza em 16 colunas as duas linhas do texto, separadas por '\n', e as envia ao terminal.
	 */
	public void zoopPP_DisplayCenteredLines(final String mixedText) {

		// The text must contain '\n'; without it indexOf returns -1 and substring throws.
		final int newlineIndex = mixedText.indexOf('\n');

		final String line1 = mixedText.substring(0, newlineIndex);

		final String line2 = mixedText.substring(newlineIndex + 1);

		final int line1Spaces = 16 - line1.length();

		// Each line is padded to 16 characters, with floor(spare/2) spaces before and the rest
		// after; "HELLO" leaves 11 spare, so 5 go before and 6 after.
		final String toTerminal1 = ZoopUtils.appendSpaces(ZoopUtils.prependSpaces(line1, line1Spaces / 2), ceilHalf(line1Spaces));

		final int line2Spaces = 16 - line2.length();

		final String toTerminal2 = ZoopUtils.appendSpaces(ZoopUtils.prependSpaces(line2, line2Spaces / 2), ceilHalf(line2Spaces));

		// Both padded lines are sent as one string with no separator.
		this.paymentProcessor.display(toTerminal1 + toTerminal2);

	}

	/**
	 * Certifique-se de que a conexao com o terminal esta correta.
	 */
	protected final int ensureConnected(final int code) throws Exception {

		// Reconnects when there is no connection or it has dropped, then negotiates the key once
		// per connection. The code argument is only logged and the return is always 0.
		ZoopLogger.logNumber(677115, code);

		if (terminalConnection == null) {

			waitForBluetoothConnection();

		} else {

			if (terminalConnection.isConnected() == false) {

				waitForBluetoothConnection();

			}

		}

		if (!secureConnected) {

			convertToSecureConnection();

			secureConnected = true;

		}

		return 0;
	}

	private int waitForBluetoothConnection() throws Exception {
		// The connecting message is throttled to once every 15 seconds. The connected message is
		// shown whatever connectToTerminal returns.
		if (System.currentTimeMillis() - lastBluetoothMessageTime > 15000) {
			lastBluetoothMessageTime = System.currentTimeMillis();
			showTerminalMessageInApplication(ParameterStore.getInstance().getStringKey(878172),
					TerminalMessageType.WAIT_BLUETOOTH_CONNECTING);
		}
		int connected = connectToTerminal();
		showTerminalMessageInApplication(ParameterStore.getInstance().getStringKey(878209),
				TerminalMessageType.WAIT_BLUETOOTH_CONNECTED);
		return connected;
	}

	/**
	 * A terminal chosen by its Bluetooth address alone gets its id and code from the payment
	 * server, which finds it by the serial number the terminal gives (GIN "00", from position 80).
	 */
	private void identifySelectedTerminal() throws Exception {
		JSONObject terminal = TerminalListManager.getCurrentSelectedZoopTerminal();
		// A terminal that already has both an id and a code skips the lookup.
		if (terminal.has("id") && terminal.has("code")) return;
		StringBuffer info = new StringBuffer();
		try {
			// The reply must be at least 100 characters, because the serial number is read from
			// positions 80 to 99 and trimmed.
			if (paymentProcessor.getInfo("00", info) != 0 || info.length() < 100) throw new Exception("no serial number: " + info);
			String uri = ZoopUtils.getEndpointUrl("zoopSearchTerminalEndpoint").replace("TSN", java.net.URLEncoder.encode(info.substring(80, 100).trim(), "UTF-8"));
			JSONObject found = HttpService.getInstance().get(uri, ZoopAPI.getInstance().getPublishableKey());
			terminal.put("id", found.getString("id"));
			terminal.put("code", found.getString("code"));
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677539, e);
			// Any failure, whether from the terminal or the lookup, becomes a single terminal
			// exception.
			throw new ZoopTerminalException(677539, 8781004, 0);
		}
	}

	/**
	 * Conecta com o terminal escolhido
	 */
	protected final int connectToTerminal() throws Exception {

		// Cancels any pending delayed command and asks the DeviceSelector to choose a terminal if
		// none is selected. It then opens a Bluetooth stream, opens the processor on it and
		// queries the status. Ordinary failures return 15 and, with auto-select on, clear the
		// selection; ZoopTerminalException from an abort or identification propagates.
		try {

			ZoopLogger.logId(677333);

			// Ao tentar conectar, nao haver delayed message

			cancelDelayedTerminalCommands();

			deviceSelector = DeviceSelector.getInstance();

			boolean autoSelect = this.autoSelectTerminal;

			DeviceSelectionListener deviceSelectionListener = this.deviceSelectionListener;

			ApplicationDisplayListener displayListener = this.displayListener;

			if (TerminalListManager.getCurrentSelectedZoopTerminal() == null) {

				deviceSelector.selectTerminal(autoSelect, deviceSelectionListener, displayListener);

			}

			StreamConnection connection = new BluetoothConnection();

			connection.connect(TerminalListManager.getCurrentSelectedZoopTerminalAddressForConnection());

			this.terminalConnection = connection;

			// Checked after connecting, so a cancel requested while connecting stops before any
			// command reaches the terminal.
			throwIfAborted();

			if (this.terminalConnection != null) {

				this.paymentProcessor.open(this.terminalConnection);

				TerminalListManager.getCurrentSelectedZoopTerminalAddressForConnection();

				int resultCode = paymentProcessor.queryStatus();

				// Only a terminal that reports status 0 is identified, and an identification
				// failure throws.
				if (resultCode == 0) identifySelectedTerminal();

				if (resultCode != 0) {

					// With auto-select, a bad status clears the selection and reports 15, so the
					// next attempt picks a terminal again.
					if (autoSelectTerminal == true) {
						TerminalListManager.resetSelectedTerminal();
						return 15;
					}
				}

				return resultCode;

			} else {

				throwIfAborted();

				return 15;

			}

		} catch (ZoopTerminalException zte) {

			throw zte;

		} catch (Exception e) {

			if (autoSelectTerminal) {
				TerminalListManager.resetSelectedTerminal();
			}

			return 15;

		}

	}

	/**
	 * Requires a negotiated key when secureConnectionRequired is set; otherwise the data passes
	 * through unchanged. On failure, the input is logged and the exception rethrown.
	 */
	protected final String decryptWithWkpan(String encryptedTrackData, int encrypted_content_offsets[]) throws Exception {

		if (secureConnectionRequired) {

			try {

				String decryptedContent = ZoopUtils.decryptAndTrim(getWkpanKey(), encryptedTrackData, encrypted_content_offsets);

				encryptedTrackData = decryptedContent;

			} catch (Exception e) {

				ZoopLogger.logMessage(677212, encryptedTrackData);

				ZoopLogger.logExceptionWithId(677212, e);

				throw e;

			}

		}

		return encryptedTrackData;
	}

	/**
	 * Replaces the card number with its first six digits padded with '0' to 16 or to
	 * effectiveCardNumberLength, depending on a stored flag, then appends track1Data from '='
	 * onward. For example, "123456..." with length 16 gives "1234560000000000" followed by "=...".
	 * Without '=', substring(-1) throws.
	 */
	protected static String formatTrackData(final String track1Data, String cardNumber, final int effectiveCardNumberLength) throws Exception {

		final int posTrackIdentifier = track1Data.indexOf('=');

		String pan;

		final ParameterStore parameters = ParameterStore.getInstance();

		if (parameters.getBooleanFlagKey(878243)) {

			pan = ZoopUtils.padRightWithChar(cardNumber.substring(0, 6), '0', 16);

		} else {

			pan = ZoopUtils.padRightWithChar(cardNumber.substring(0, 6), '0', effectiveCardNumberLength);

		}

		final String formattedTrackData = pan + track1Data.substring(posTrackIdentifier);

		return formattedTrackData;

	}

	/**
	 * Decrypts with 3DES under ZMK the workingKey of the parameter whose code equals the stored
	 * GPECK value. It then encrypts the plaintext minus its first six characters, padded with 'F'
	 * to 16, under that result, and returns the ciphertext as hex. A missing ZMK or no matching
	 * parameter raises a terminal exception.
	 */
	protected static String encryptWithZmk(final String plaintext) throws Exception {

		String ciphertext;

		try {

			final String zmkStr = ParameterStore.getInstance().getString("ZMK");

			if (zmkStr == null) {
				throw new ZoopTerminalException(677335, 8781004);
			}

			final byte[] zmk = ZoopUtils.hexToBytes(zmkStr);

			final String gpeck = ParameterStore.getInstance().getString("GPECK");

			// With no cached parameters this throws, and the generic handler below logs and
			// rethrows it.
			final JSONArray encryptionParameters = getStoredTerminalInfo().getJSONArray("encryptionParameters");

			String workingKey = null;

			for (int j = 0; j < encryptionParameters.length(); j++) {

				JSONObject parameter = encryptionParameters.getJSONObject(j);

				if (parameter.getString("code").compareTo(gpeck) == 0) {

					String tmp = parameter.getString("workingKey");

					workingKey = tmp;

					break;

				}

			}

			if (workingKey == null) {
				throw new ZoopTerminalException(677414, 8781004);
			}

			byte[] pek = TripleDesCipher.decrypt3Des(zmk, ZoopUtils.hexToBytes(workingKey));

			byte[] unencrypted_pan = ZoopUtils.padRightWithChar(plaintext.substring(6), 'F', 16).getBytes();

			byte[] encrypted_pan = TripleDesCipher.encrypt3Des(pek, unencrypted_pan);

			ciphertext = ZoopUtils.bytesToHex(encrypted_pan);

		} catch (ZoopTerminalException zte) {
			throw zte;

		} catch (Exception e) {

			ZoopLogger.logExceptionWithId(677156, e);

			throw e;
		}

		return ciphertext;
	}

	/**
	 * Stores abortCode even when no charge is running, in which case it returns false. During a
	 * charge it releases every registered latch so blocked waits return, then sets the flag that
	 * throwIfAborted checks.
	 */
	public boolean requestAbortCharge(final int abortCode) {

		synchronized (abortRequested) {

			try {

				ZoopLogger.logNumber(677283, abortCode);

				this.abortCode = abortCode;

				if (true != chargeInProgress) {

					return false; // Transaction is not in progress so we cannot abort anything

				}

				LatchRegistry.getInstance().releaseAll();

				abortRequested = Boolean.valueOf(true);

				return true;

			} catch (Exception e) {

				ZoopLogger.logExceptionWithId(677383, e);

				return false;
			}

		}

	}

	/**
	 * Sends the command as a preauthorization. If it was sent, the method polls readQueryResponse
	 * while the result is EMPTY_INPUT or INTERMEDIATE_RESPONSE, forwarding each intermediate text
	 * to the app. A result of 13 cancels the terminal channel. The last polled result is returned;
	 * if the send itself failed, its code is returned instead.
	 */
	protected final int runCommandWithDisplay(final String command, final TerminalMessageType messageType) {

		final StringBuffer _query_response_buffer = new StringBuffer();

		int response = paymentProcessor.sendPreauthorization(command);

		if (response != 0) {

			ZoopLogger.logDebugNumber(677081, response);

		} else { // Comando foi enviado com sucesso; prossegue apenas se ele foi enviado

			int query_delay = 0;

			do {

				// The first poll waits with step 0, and each later poll uses a step one higher.
				Delay.pauseBriefly(query_delay);

				response = paymentProcessor.readQueryResponse(_query_response_buffer);

				// Checa se o status recebido deve ser mostrado no app, e reage de acordo

				if (StreamMessages.INTERMEDIATE_RESPONSE.value == response) {

					final String resposta_query_status = _query_response_buffer.toString();

					showTerminalMessageInApplication(resposta_query_status, messageType);

				} else if (13 == response) {

					cancelTerminalOperation();

				}

				query_delay++; // Increment delay

			} while ((StreamMessages.EMPTY_INPUT.value == response) || (StreamMessages.INTERMEDIATE_RESPONSE.value == response));

		}

		return response;

	}

	/**
	 * Follows the same send-and-poll loop as runCommandWithDisplay, but intermediate texts are not
	 * shown.
	 */
	protected final int runCommandSilently(final String command) {

		final StringBuffer _query_response_buffer = new StringBuffer();

		int response = paymentProcessor.sendPreauthorization(command);

		if (response != 0) {

			ZoopLogger.logDebugNumber(677081, response);

		} else { // Comando foi enviado com sucesso; prossegue apenas se ele foi enviado

			int query_delay = 0;

			do {

				Delay.pauseBriefly(query_delay);

				response = paymentProcessor.readQueryResponse(_query_response_buffer);

				if (StreamMessages.INTERMEDIATE_RESPONSE.value == response) {

					// não mostra nada

				} else if (13 == response) {

					cancelTerminalOperation();

				}

				query_delay++; // Increment delay

			} while ((StreamMessages.EMPTY_INPUT.value == response) || (StreamMessages.INTERMEDIATE_RESPONSE.value == response));

		}

		return response;

	}

	/**
	 * When the card state is 3, it first asks for the card to be removed, both in the app and on
	 * the terminal; that terminal call blocks until its polling ends. The API error then selects
	 * the texts: 8781024 and 8781025 use per-code strings, 8781019 uses the abort strings, and
	 * every other code uses generic error strings.
	 */
	protected final void handleTerminalError(final ZoopTerminalException zte) {

		final ParameterStore parameters = ParameterStore.getInstance();

		if (3 == this.cardState) {

			showTerminalMessageInApplication(parameters.getString("terminal_display_transaction_message_remove_card"), TerminalMessageType.ACTION_REMOVE_CARD);

			runCommandWithDisplay(parameters.getString(//
					"terminal_display_message_not_authorized") +
					parameters.getString("terminal_display_message_remove_card"),
					TerminalMessageType.ERROR);

		}

		final int constant = zte.getZoopAPIError();

		if ((8781024 == constant) || (8781025 == constant)) {

			showTerminalMessageInApplication(parameters.getString("ZAPIErrMsg" + constant), TerminalMessageType.TRANSACTION_DENIED);

			terminalMessage = parameters.getString("ZAPITerminalMsg" + constant);

		} else if (8781019 == constant) {

			showTerminalMessageInApplication(parameters.getString("ZoopAPIError/user_requested_abort_message"), TerminalMessageType.CANCELLED);

			terminalMessage = parameters.getString("terminal_display_charge_aborted");

		} else {

			showTerminalMessageInApplication(parameters.getString("terminal_display_transaction_error"), TerminalMessageType.ERROR);

			terminalMessage = parameters.getString("terminal_display_message_terminal_error");

		}

	}

	protected final int cancelTerminalOperation() {

		final int response = this.paymentProcessor.cancelChannel();

		ZoopLogger.logNumber(677114, response);

		return response;

	}

	/**
	 * Counting down wakes the delayed thread early so it skips its command; the call does nothing
	 * when no latch exists.
	 */
	public void cancelDelayedTerminalCommands() {

		CountDownLatch latch = delayedCommandLatch;

		if (latch != null) {

			latch.countDown();
		}

	}

	/**
	 * Cancels any pending delayed command, then starts a thread that waits secondsUntilRemove
	 * seconds, reconnects and sends message as a final command, unless it is cancelled first.
	 */
	public void displayTerminalDelayedMessage(String message, int secondsUntilRemove) {

		try {

			cancelDelayedTerminalCommands();

			delayedMessageThread = new DelayedMessageThread();

			this.delayedMessageThread.delaySeconds = secondsUntilRemove;

			this.delayedMessageThread.message = message;

			delayedMessageThread.start();

		} catch (Exception e) {

			ZoopLogger.logExceptionWithId(677474, e);

		}

	}

	final class DelayedMessageThread extends Thread {

		public int delaySeconds = -1;

		public String message = null;

		private ZoopTerminal owner = ZoopTerminal.this;

		@Override
		public final void run() {

			try {

				delayedCommandLatch = new CountDownLatch(1);

				// await returns false when the time runs out and true when the latch is counted
				// down.
				boolean releasedNaturally = delayedCommandLatch.await(delaySeconds, TimeUnit.SECONDS); // Aguarda o tempo para dar latch

				if (releasedNaturally == false) {

					ZoopLogger.logId(677332);

					// Turning auto-select off keeps a failed reconnect from clearing the chosen
					// terminal.
					owner.autoSelectTerminal = false;

					owner.connectToTerminal();

					// runCommand closes the connection after sending, so the terminal is left
					// disconnected.
					owner.runCommand(message);

				} else {

					ZoopLogger.logId(677368);

				}

				delayedCommandLatch = null;

			} catch (Exception e) {

				ZoopLogger.logExceptionWithId(677367, e);

			}

		}

	}

}
