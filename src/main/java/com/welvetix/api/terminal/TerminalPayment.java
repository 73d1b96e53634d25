/*
 * Runs the part of a charge that is common to every terminal and wraps inherited ZoopTerminal
 * calls in protected helpers for subclasses. On the caller's thread, charge takes the command
 * lock, resets per-charge state and creates a new latch. A thread named "Zoop CT" then connects
 * and initializes before calling doCharge. endCharge undoes all of this: it clears the running
 * flags, counts the latch down and releases the lock. failCharge calls endCharge on a setup
 * failure. After doCharge nothing here calls it, so the lock stays held until a subclass path
 * does.
 */
package com.welvetix.api.terminal;

import com.welvetix.core.ParameterStore;
import com.welvetix.core.TrackedLatch;
import com.welvetix.core.ZoopLogger;
import com.welvetix.core.ZoopUtils;

import java.math.BigDecimal;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A charge on the selected terminal: charge() starts it on its own thread (connect, load the
 * terminal's tables, then doCharge) and the outcome reaches the TerminalPaymentListener.
 * Subclasses drive the terminal through the charge itself.
 */
public abstract class TerminalPayment extends ZoopTerminal {

	/**
	 * Values for chargeType. charge stores the int and passes it unchanged to doCharge without
	 * checking its range.
	 */
	public static final int CHARGE_TYPE_CREDIT = 0;
	public static final int CHARGE_TYPE_DEBIT = 1;
	public static final int CHARGE_TYPE_CREDIT_WITH_INSTALLMENTS = 2;
	public static final int CHARGE_TYPE_ANY_CHARGE = 3;

	// Held while a charge runs, so that the log upload waits for it to end.
	private static CountDownLatch highPrioritySectionMutex = null;

	protected TerminalPaymentListener terminalPaymentListener = null;
	protected ExtraCardInformationListener cardInformationListener = null;
	protected final ParameterStore parameterStore = ParameterStore.getInstance();

	/**
	 * Replaced by an empty object on every charge, so an installment count set before charge is
	 * dropped.
	 */
	protected JSONObject chargeParameters = new JSONObject();
	protected JSONObject salesReceipt = null;
	protected boolean chargeRunning = false;
	protected int chargeType = CHARGE_TYPE_CREDIT;
	protected int cardType = -1;
	protected String transactionCurrency = null;
	protected String transactionDescription = null;

	protected String enteredLast4Digits = null;
	protected String enteredSecurityCode = null;
	protected TrackedLatch last4DigitsLatch = null;
	protected TrackedLatch securityCodeLatch = null;

	/**
	 * Not cleared by charge, so metadata set once is put into later charges by attachMetadata
	 * until it is replaced.
	 */
	private JSONObject transactionMetadata = null;
	private boolean signatureNecessary = false;

	public TerminalPayment() throws Exception {
		super();
	}

	public static CountDownLatch getHighPrioritySectionMutex() {
		return highPrioritySectionMutex;
	}

	protected abstract void waitForBluetoothConnection() throws Exception;

	protected abstract void initializeConnection(boolean refreshTables) throws Exception;

	protected abstract void doCharge(BigDecimal chargeAmount, int chargeType);

	public abstract void openTerminalConnection() throws Exception;

	public abstract void closeTerminalConnection();

	public void setTerminalPaymentListener(TerminalPaymentListener listener) {
		terminalPaymentListener = listener;
	}

	public void setTransactionMetadata(JSONObject metadata) {
		transactionMetadata = metadata;
	}

	protected final JSONObject getTransactionMetadata() {
		if (transactionMetadata == null) transactionMetadata = new JSONObject();
		return transactionMetadata;
	}

	protected final void attachMetadata() throws Exception {
		chargeParameters.put("metadata", getTransactionMetadata());
	}

	public void setNumberOfInstallmentsSelectedOption(int numberOfInstallments) {
		try {
			// put(String, int) declares JSONException. A failure is logged under 677537 and is not
			// reported to the caller.
			chargeParameters.put("number_installments", numberOfInstallments);
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677537, e);
		}
	}

	/**
	 * Starts a charge of the amount (in reais) on the selected terminal. Only one command runs at
	 * a time: a charge asked for while another runs throws ZoopTerminalException 677493.
	 */
	public void charge(final BigDecimal amount, final int chargeType) throws Exception {
		// Taken before any reset, so if it throws, the running charge's fields stay untouched.
		acquireCommandLock();
		this.chargeType = chargeType;
		this.chargeParameters = new JSONObject();
		this.salesReceipt = null;
		this.cardType = -1;
		this.signatureNecessary = false;
		// Null when the parameter is missing, since getString returns queryValue's null.
		this.transactionCurrency = parameterStore.getString("Default currency code");
		this.chargeRunning = true;
		this.chargeInProgress = true;
		synchronized (abortRequested) {
			abortRequested = Boolean.FALSE;
		}
		// A new latch for each charge, counted down once by endCharge. A caller holding an older
		// latch waits on that one, not this one.
		highPrioritySectionMutex = new CountDownLatch(1);

		// charge returns as soon as the thread starts; every result reaches the caller only
		// through the listener.
		new Thread("Zoop CT") {
			@Override
			public void run() {
				try {
					// The false argument asks initializeConnection for no table refresh.
					connect(0);
					initializeConnection(false);
				} catch (ZoopTerminalException zte) {
					failCharge(zte);
					return;
				} catch (Exception e) {
					// Other exceptions are logged and wrapped as 677538/8781005, so on this path
					// paymentFailed always gets a ZoopTerminalException's JSON.
					ZoopLogger.logExceptionWithId(677538, e);
					failCharge(new ZoopTerminalException(677538, 8781005));
					return;
				}
				// Reached only when both setup steps succeed; doCharge declares no exception.
				doCharge(amount, chargeType);
			}
		}.start();
	}

	/**
	 * endCharge comes last, so a charge started from inside paymentFailed still finds the command
	 * lock held.
	 */
	private void failCharge(ZoopTerminalException zte) {
		handleChargeError(zte);
		if (terminalPaymentListener != null) {
			terminalPaymentListener.paymentFailed(zte.getPaymentFailedJSONObject());
		}
		endCharge();
	}

	/**
	 * Asks the running charge to stop, as the user did in the application.
	 */
	public boolean requestAbortCharge() {
		// Delegates to the inherited overload with a fixed code and returns its result.
		return requestAbortCharge(8781024);
	}

	/**
	 * Cancels what the terminal is doing for the charge and tells the listener the charge was
	 * aborted.
	 */
	protected final void abortCurrentCharge() {
		// Cancels the terminal operation and tells the listener, but does not call endCharge.
		cancelTerminalOperation();
		if (terminalPaymentListener != null) {
			terminalPaymentListener.paymentAborted();
		}
	}

	protected final void checkAbort() throws ZoopTerminalException {
		throwIfAborted();
	}

	protected final void endCharge() {
		chargeRunning = false;
		chargeInProgress = false;
		setCurrentChargeAbortable(false);
		CountDownLatch mutex = highPrioritySectionMutex;
		if (mutex != null) mutex.countDown();
		// Released last, so a new charge cannot replace the latch before this one has been counted
		// down.
		releaseCommandLock();
	}

	protected final void handleChargeError(ZoopTerminalException zte) {
		// Logged under the exception's own id before the inherited handler runs.
		ZoopLogger.logExceptionWithId(zte.getUniqueId(), zte);
		handleTerminalError(zte);
	}

	protected final void setCurrentChargeAbortable(boolean abortable) {
		if (terminalPaymentListener != null) {
			terminalPaymentListener.currentChargeCanBeAbortedByUser(abortable);
		}
	}

	protected final boolean isSignatureNecessary() {
		return signatureNecessary;
	}

	protected final void setSignatureNecessary(boolean necessary) {
		signatureNecessary = necessary;
	}

	protected final void connect(int code) throws Exception {
		ensureConnected(code);
	}

	/** Shows the message on the terminal and ends the session with it. */
	protected final void disconnect(String message) {
		runCommand(message);
	}

	protected final void displayFinalMessage(String message) {
		runCommand(message);
	}

	/** Shows the message on the terminal until the card is removed. */
	protected final int displayOnTerminal(String message, TerminalMessageType messageType) {
		return runCommandWithDisplay(message, messageType);
	}

	protected final void updateTerminalStatus(String message) {
		setTerminalMessage(message);
	}

	protected final String getDefaultCloseMessage() {
		return parameterStore.getString("terminal_display_message_zoop");
	}

	/** Starts reading a card; the result is polled with getCardReadResult. */
	protected final int startCardRead(String command) {
		return sendTerminalCommand(command);
	}

	protected final int getCardReadResult(StringBuffer cardData, StringBuffer displayMessage) {
		return exchangeWithTerminal(cardData, displayMessage);
	}

	/** Seconds the terminal waits for a card, as three digits. */
	protected final String getReadTimeout() {
		// getLong gives null for a missing value and for a non-numeric one, so both fall back to
		// 60 seconds.
		Long seconds = parameterStore.getLongKey(878203);
		return ZoopUtils.padNumber((seconds == null) ? 60 : seconds, 3);
	}

	protected final Vector<String> getApplicationIndexes(JSONArray emvApplications, String applicationKind) throws ZoopTerminalException {
		return getTerminalCodesByKind(emvApplications, applicationKind);
	}

	/** The card number the terminal sent encrypted under the session's working key, in clear. */
	protected final String decryptPan(String encryptedPan, int[] panLength) throws Exception {
		return decryptWithWkpan(encryptedPan, panLength);
	}

	protected final String buildTrack2(String track2, String pan, int panLength) throws Exception {
		return formatTrackData(track2, pan, panLength);
	}

	/** The card number encrypted for the server (3DES under the PIN encryption key). */
	protected final String encryptCardNumber(String pan) throws Exception {
		return encryptWithZmk(pan);
	}

	/** The session's working key, as a triple-length 3DES key in hex. */
	protected final String getEncryptionKey() throws Exception {
		String key = getWkpanKey();
		// A 32-hex-digit key K1K2 becomes K1K2K1, 48 digits, by repeating its first 16 digits;
		// keys of any other length are returned unchanged.
		return (key.length() == 32) ? key + key.substring(0, 16) : key;
	}

	protected final String getStoredValue(String parameterName) {
		// A missing parameter reads as an empty string, not null.
		return parameterStore.getStringOrDefault(parameterName, "");
	}

	/** The terminal's parameters as last stored (null before the first logon). */
	protected static JSONObject getTliParameters() throws Exception {
		return getStoredTerminalInfo();
	}

	/** The terminal's parameters from the server, kept while its ETag stays the same. */
	protected final JSONObject getCachedTliParameters() throws Exception {
		return fetchInitParameters();
	}
}
