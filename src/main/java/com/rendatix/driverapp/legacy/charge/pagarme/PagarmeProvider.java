package com.rendatix.driverapp.legacy.charge.pagarme;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.bluetooth.BluetoothManager;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.charge.ChargeListener;
import com.rendatix.driverapp.legacy.charge.PaymentProvider;
import com.rendatix.driverapp.legacy.charge.enums.ChargeCategory;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.enums.MessageType;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.PaymentMethod;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.pagar.mposandroid.EmvApplication;
import me.pagar.mposandroid.Mpos;
import me.pagar.mposandroid.MposListener;
import me.pagar.mposandroid.MposPaymentResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Payment provider that uses Pagarme.
 * Not thread safe. Should be used in UI thread.
 */
public class PagarmeProvider implements PaymentProvider, MposListener, AsyncTransactionListener {

	//region Variables
	private final static String TAG = PagarmeProvider.class.getSimpleName();
	// Never change this value for istance 0.
	private static final int NOT_A_PROVIDER_ERROR = 0;
	/**
	 * Tick interval of the transaction countdown, and the lowest restored time left that is
	 * accepted.
	 */
	private static final long ONE_SECOND = 1000;
	private static final long DEFAULT_TRANSACTION_TIMEOUT = 60000;
	private static final String APP_MSG_PROCESSING = "Processando...";

	private static final String TERMINAL_MSG_ERROR_UPDATING_TABLES = "ERRO AO ATUALIZAR TABELAS";
	private static final String TERMINAL_MSG_PROCESSING = "  PROCESSANDO...";
	private static final String TERMINAL_MSG_TRANSACTION_ERROR = "      ERRO    ";
	private static final String TERMINAL_MSG_TRANSACTION_CANCELED = "    TRANSACAO       CANCELADA";

	// boolean to control charge yeah/ney after ack success response
	private boolean transactionSuccess;

	// set of error codes that are being skipped for this transaction
	private ArrayList<Integer> sdkErrorsToSkip = new ArrayList<>();

	private TransactionWatcher transactionWatcher;
	private Activity context;
	private ChargeListener chargeListener;
	private Order order;
	private Mpos mpos;
	private Task task;
	private boolean bluetoothConnected;
	private UUID transactionUUID;
	private CountDownTimer transactionTimer;
	private long transactionTimeout;
	//endregion

	public PagarmeProvider(Activity context, ChargeListener chargeListener, Order order, Task task)
			throws InvalidEncryptionKeyException, NoPairedTerminalException {
		// The context is an Activity so that startTimeout can build its CountDownTimer on the UI
		// thread.
		this.context = context;
		this.chargeListener = chargeListener;
		this.order = order;
		this.task = task;

		// Obtém informações do terminal escolhido
		BluetoothDevice device = getBluetoothDevice(context);
		// getBluetoothDevice returns null on every failure: no saved terminal, an empty address,
		// or an adapter error.
		if (device == null) {
			throw new NoPairedTerminalException();
		}

		// Verifica se a chave de encriptação recebida é válida
		String encryptionKey = getEncryptionKey();

		// A charge timeout below 1 ms falls back to 60000 ms.
		transactionTimeout = task.getCharge().getTransactionTimeout();
		if (transactionTimeout < 1) {
			transactionTimeout = DEFAULT_TRANSACTION_TIMEOUT;
		}

		// Registra listener e inicia o SDK
		try {
			// If construction throws, mpos stays null and charge() reports a failure instead of
			// starting.
			this.mpos = new Mpos(device, encryptionKey, context);
			this.mpos.addListener(this); // Will call all listener methods
		} catch (IOException e) {
			Timber.e(e);
			// TODO paymentFailed(IOException)
		} catch (Exception e) {
			Timber.e(e);
			// TODO paymentFailed(IOException)
		}
	}

	//region Helper Methods
	private BluetoothDevice getBluetoothDevice(Context context) {
		BluetoothDevice device = null;
		try {
			JSONObject terminalObj = PaymentTerminalPref.getTerminal(context);
			if (terminalObj == null) {
				throw new NullPointerException();
			}
			String address = terminalObj.optString("address");
			if (StringUtil.isEmpty(address)) {
				throw new InvalidTerminalException();
			}
			// The saved terminal address must be a valid Bluetooth address; otherwise the
			// exception is caught below and null is returned.
			device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		} catch (NullPointerException e) {
			Timber.e(e);
			//TODO paymentFailed(NullPointerException e)
		} catch (InvalidTerminalException e) {
			Timber.e(e);
			//TODO paymentFailed(InvalidTerminalException e)
		} catch (Exception e) {
			Timber.e(e);
			//TODO paymentFailed(InvalidTerminalException e)
		}
		return device;
	}

	private String getEncryptionKey() throws InvalidEncryptionKeyException {
		if (order == null) {
			throw new NullPointerException("Order is null.");
		}

		Order.Credentials credentials = order.getCredentials();

		if (credentials == null) {
			throw new NullPointerException("Order.Credentials is null.");
		}

		String encryptionKey = credentials.getRendatixEncryptionKey();

		// A null key and an empty key are reported with different messages.
		if (encryptionKey == null) {
			throw new InvalidEncryptionKeyException("Encryption key is null");
		}

		if (StringUtil.isEmpty(encryptionKey)) {
			throw new InvalidEncryptionKeyException("Encryption key is empty");
		}
		return encryptionKey;
	}

	private void pay() {
		// A fresh UUID is made for each payment attempt and is sent with the card hash in
		// receiveCardHash.
		transactionUUID = UUID.randomUUID();

		ChargeCategory chargeCategory = task.getCharge().getChargeCategory(order);
		// Card type codes: 1 credit, 2 debit, 0 unknown
		int cardType;
		// The SDK card type is 1 for credit and 2 for debit; any other category is sent as 0.
		switch (chargeCategory) {
			case CREDIT:
				cardType = 1;
				break;
			case DEBIT:
				cardType = 2;
				break;
			default:
				cardType = 0;
				break;
		}

		PaymentMethod paymentMethod = order.getPaymentMethodObject(task.getCharge().getMethod());

		List<String> cardsAccepted = paymentMethod.getCardsAccepted();

		// An empty accepted-cards list falls back to the method's fallback list, so a brand list
		// is always attempted.
		if (cardsAccepted == null || cardsAccepted.size() == 0) {
			cardsAccepted = paymentMethod.getFallbackCardsAccepted();
		}

		ArrayList<EmvApplication> emvApplications = new ArrayList<>();

		// Each accepted brand becomes one EMV application of the same card type.
		for (String cardName : cardsAccepted) {
			EmvApplication application = new EmvApplication(cardType, cardName);
			emvApplications.add(application);
		}

		int amount = getChargeAmountForPagarmePay();

		mpos.payAmount(amount, emvApplications, cardType);
	}

	/**
	 * Converts the amount to cents, e.g. 12.34 becomes 1234. intValue truncates, so 12.345 becomes
	 * 1234.
	 */
	private int getChargeAmountForPagarmePay() {
		// Pagarme expects amount in cents
		return task.getCharge().getRealValue().multiply(new BigDecimal(100)).intValue();
	}

	private boolean isPinMessage(String message) {
		// Trata caso de terminal S920 pedindo PIN, mas enviando
		// apenas o método de pagamento como mensagem
		if (message == null || StringUtil.isEmpty(message)) {
			return false;
		}
		message = message.trim();
		// These are exact matches after trimming, ignoring case. A terminal text such as "Credit
		// card" is not a PIN prompt.
		return message.compareToIgnoreCase("Credit") == 0
				|| message.compareToIgnoreCase("Maestro") == 0
				|| message.compareToIgnoreCase("Credito") == 0
				|| message.compareToIgnoreCase("Debito") == 0
				|| message.compareToIgnoreCase("MasterCard") == 0;
	}
	//endregion

	//region PaymentProvider interface
	@Override
	public void charge(BigDecimal value) {
		if (this.mpos == null) {
			chargeListener.paymentFailed(new JSONObject(), ErrorType.INTERNAL_APP_ERROR, NOT_A_PROVIDER_ERROR);
			return;
		}
		this.mpos.openConnection(false);
		chargeListener.showMessage(MessageType.WAIT_INITIALIZING, "Inicializando.");
	}

	@Override
	public void requestAbortCharge() {
		try {
			// The terminal is closed only while the Bluetooth link is up; otherwise the abort does
			// nothing.
			if (bluetoothConnected) {
				this.mpos.close(TERMINAL_MSG_TRANSACTION_CANCELED);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	@Override
	public void bluetoothConnected() {
		bluetoothConnected = true;
		this.mpos.initialize();
		// se possuir um poll em andamento, retoma o acompanhamento:
		if (TransactionWatcher.isPolling(context)) {
			restartTransactionWatcher();
			return;
		}
		chargeListener.showMessage(MessageType.WAIT_INITIALIZING, "Conectado. Inicializando...");
	}

	@Override
	public void bluetoothDisconnected() {
		bluetoothConnected = false;
	}

	@Override
	public void bluetoothErrored(final int errorCode) {
		Log.e(TAG, "BluetoothErrored: " + errorCode);

		// Bluetooth Error Code 4 and errors during an ongoing poll are ignored.
		if (errorCode == 4 || TransactionWatcher.isPolling(context)) {
			return;
		}
		// we have error types that can be equal to the bluetooth error codes
		// we shall assume that whenever the provider is bluetooth, the others
		// are not, therefore it's safe to assume error types like:
		ErrorType errorType = ErrorType.TERMINAL_COMMUNICATION_ERROR;
		/*
		* /* EBluetoothError.java
		* ERROR_CONNECT = -1;
		* ERROR_WRITING = -2;
		* ERROR_CONNECTION_LOST = 1;
		* */
		if (errorCode == 1) {
			// On connection lost (1), Bluetooth is switched off before the failure is reported.
			BluetoothManager.turnBluetoothOff();
		}
		JSONObject errorLog = new JSONObject();
		try {
			errorLog.put("error_code", errorCode);
			errorLog.put("error_type", errorType);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
		chargeListener.paymentFailed(errorLog, errorType,  errorCode);
	}

	@Override
	public void receiveInitialization() {
		// Either the tables are downloaded first and pay() runs from receiveTableUpdated, or pay()
		// runs at once.
		if (EMVTablesUpdateHelper.shouldUpdateTables(this.context)) {
			chargeListener.showMessage(MessageType.WAIT_UPDATING_TABLES, "Preparando o terminal...");
			mpos.downloadEMVTablesToDevice(true);
		} else {
			chargeListener.showMessage(MessageType.ACTION_INSERT_CARD, "Insira o cartão no leitor.");
			pay();
		}
	}

	@Override
	public void receiveClose() {
		mpos.closeConnection();
		chargeListener.showMessage(MessageType.ACTION_REMOVE_CARD, "Remova o cartão.");
	}

	@Override
	public void receiveNotification(String message) {
		if (isPinMessage(message)) {
			chargeListener.showMessage(MessageType.ACTION_ENTER_PIN, context.getString(R.string.message_payment_enter_pin));
			chargeListener.currentChargeCanBeAbortedByUser(false);
		} else {
			chargeListener.showMessage(MessageType.UNKNOWN_MESSAGE, message);
		}
	}

	@Override
	public void receiveOperationCancelled() {
		chargeListener.cancelCharge();
		chargeListener.showMessage(MessageType.WAIT_INITIALIZING, "Operação cancelada.");
	}

	@Override
	public void receiveOperationCompleted() {
		// unused    nothing happens.
	}

	@Override
	public void receiveCardHash(String cardHash, MposPaymentResult result) {
		// Get localTransaciontId from mposPaymentResult:
		String localTransactionId = "";
		try {
			int cardType = result.paymentMethod; // 1 for Credit, 2 for Debit
			String cardBrand = result.cardBrand; // Based on Applications
			localTransactionId = result.localTransactionId;
		} catch (Exception e) {
			Timber.e(e);
		}
		// A second card read is refused while another charge is still being polled.
		if (TransactionWatcher.isPolling(context)) {
			Log.d(TAG, "There is already a charge in process.");
			JSONObject errorLog = new JSONObject();
			chargeListener.paymentFailed(errorLog, ErrorType.WAITING_FOR_ANOTHER_CHARGE_TO_FINISH, 0);
			return;
		}
		// If the saved charges already cover the task, the card hash is dropped and nothing is
		// posted.
		if (!ChargeStatePref.hasChargeRemaining(ChargeStatePref.getChargesDone(this.context, task.getId()), task)) {
			Log.d(TAG, "This Task has no remaining charge value. Stopping transaction.");
			chargeListener.cancelCharge();
			return;
		}
		chargeListener.showMessage(MessageType.WAIT_PROCESSING, APP_MSG_PROCESSING);
		// Aqui chama a thread responsavel por fazer request + polling
		this.transactionWatcher = new TransactionWatcher(context, this);
		this.transactionWatcher.postTransaction(
				cardHash,
				transactionUUID,
				task.getCharge().getSellerId(),
				task.getCharge().getMethod(),
				task.getCharge().getRealValue(),
				task.getId(),
				localTransactionId
		);
	}

	@Override
	public void receiveTableUpdated(boolean success) {
		// The timestamp is stored even when success is false, so a failed download is not retried
		// until the interval passes or INVALID_EMV_TABLES resets it.
		EMVTablesUpdateHelper.setTablesUpdated(this.context);

		// TODO: Informar erro de download ??
		chargeListener.showMessage(MessageType.ACTION_INSERT_CARD, "Insira o cartão no leitor.");

		pay();
	}

	@Override
	public void receiveFinishTransaction() {
		// transactionSuccess is set by transactionSuccess and cleared by transactionError, and it
		// decides between acking and showing the terminal error.
		if (transactionSuccess){
			// finish transaction request
			this.transactionWatcher.startTryingAck(true);
		} else{
			// user interface: terminal erro
			mpos.close(TERMINAL_MSG_TRANSACTION_ERROR);
		}
	}

	@Override
	public void receiveError(int errorSdkCode) {
		Log.d(TAG, "receiveError: " + errorSdkCode);
		JSONObject errorLog = new JSONObject();
		try {
			errorLog.put("error_code", errorSdkCode);
		} catch (JSONException e) {
			Log.e(TAG, "Error creating error log");
		}
		// if this error has previously been to considered skippable e.g timeout, unrecognized cards etc
		if (sdkErrorsToSkip != null && sdkErrorsToSkip.contains(errorSdkCode)) {
			// start trying to acknowledge
			transactionWatcher.startTryingAck(true);
			return;
		}
		// Converts error codes raised by PagarmeSdk
		ErrorType errorType = mapErrorType(errorSdkCode);
		if (errorType == ErrorType.CANCELED_BY_USER_ON_TERMINAL) {
			chargeListener.cancelCharge();
		}else if(errorType == ErrorType.CANCELED_BY_USER_ON_APP){
			// A cancel from the app splits the charge; a cancel on the terminal cancels it.
			chargeListener.splitCharge();
	    } else if (errorType == ErrorType.CARD_REMOVED) {
			chargeListener.showMessage(MessageType.WAIT_PROCESSING, APP_MSG_PROCESSING);
			chargeListener.currentChargeCanBeAbortedByUser(false);
			// tracking a thread operation might fix the transaction
			if (transactionWatcher != null) {
				transactionWatcher.startTryingUndoAck(errorType);
			} else {
				chargeListener.paymentFailed(errorLog, errorType, errorSdkCode);
			}
		} else if (errorType == ErrorType.INVALID_EMV_TABLES) {
			// Resetting the timestamp to 0 makes the next initialization download the tables
			// again.
			EMVTablesUpdateHelper.setTablesUpdated(context, 0);
			chargeListener.paymentFailed(errorLog, errorType,  errorSdkCode);
		} else {
			// always alert tablets on a failed payment.
			chargeListener.paymentFailed(errorLog, errorType, errorSdkCode);
		}
	}

	/*
	* Translate SDK error code into an ErrorType
	*/
	private ErrorType mapErrorType(int errorSdkCode) {
		switch (errorSdkCode) {
			case -1: return ErrorType.CONNECTION_ERROR;
			case -2: return ErrorType.INVALID_ENCRYPTION_KEY;
			case 10: return ErrorType.SDK_INVALID_OPERATION_ORDER;
			case 11: return ErrorType.UNEXPECTED_SDK_ERROR;
			case 12: return ErrorType.TIMEOUT;
			case 13: return ErrorType.CANCELED_BY_USER_ON_TERMINAL;
			case 15: return ErrorType.TERMINAL_COMMUNICATION_ERROR;
			case 20: return ErrorType.INVALID_EMV_TABLES;
			case 42: return ErrorType.INVALID_PINPAD_KEYS;
			// Code 70 depends on the requested category, so a debit-only card on a credit charge
			// reports credit as unsupported.
			case 70: {
				ChargeCategory chargeCategory = task.getCharge().getChargeCategory(order);
				if (chargeCategory == ChargeCategory.CREDIT) {
					return ErrorType.CARD_DOES_NOT_SUPPORT_CREDIT_TRANSACTIONS;
				} else if (chargeCategory == ChargeCategory.DEBIT) {
					return ErrorType.CARD_DOES_NOT_SUPPORT_DEBIT_TRANSACTIONS;
				}
				return ErrorType.UNSUPPORTED_CARD_TYPE;
			}
			case 60: return ErrorType.CARD_MALFUNCTION;
			case 61: return ErrorType.CARD_REMOVED;
			default: return ErrorType.UNEXPECTED_SDK_ERROR;
		}
	}
	//endregion

	//region Polling setup
	public void restartTransactionWatcher() {
		// start tracking a thread operation in case the bluetooth died
		// during the transaction
		chargeListener.currentChargeCanBeAbortedByUser(false);
		chargeListener.showMessage(MessageType.WAIT_PROCESSING, APP_MSG_PROCESSING);
		this.transactionWatcher = new TransactionWatcher(context, this);
		this.transactionWatcher.startPolling();
	}

	public void stopTransactionWatcher() {
		pauseTimeout();
		if (this.transactionWatcher == null) {
			return;
		}
		this.transactionWatcher.stopPolling();
		if (bluetoothConnected) {
			mpos.close("ACOMPANHE PELO  APP");
		}
	}
	//endregion

	//region events
	// begins tracking transaction and set Timeout to terminal
	@Override
	public void transactionStarted() {
		// saves all fundamental data for transaction
		ChargeStatePref.saveCurrentPagarmeChargeValue(context, task.getId(), task.getCharge().getRealValue());
		// restart transaction timeout and begin polling
		chargeListener.currentChargeCanBeAbortedByUser(false);
		startTimeout();
	}

	@Override
	public void transactionSuccess(JSONObject result) {
		// Read by receiveFinishTransaction after the terminal finishes, to choose ack or error.
		transactionSuccess = true;
		chargeListener.showMessage(MessageType.WAIT_PROCESSING, "Confirmando...");
		chargeListener.currentChargeCanBeAbortedByUser(false);
		// The countdown is stopped and its saved time cleared before the terminal is finished, so
		// onFinish cannot also ack.
		stopTimeout();
		// Extract EMV response (production only) and SDK errors to be skipped (if any)
		String emvResponse = null;
		try {
			String resultString = result.getString("result");
			JSONObject resultObj = new JSONObject(resultString);
			emvResponse = resultObj.optString("emv_response");
			if (emvResponse == null || StringUtil.isEmpty(emvResponse)) {
				emvResponse = null;
			}
			// An EMV response is sent to the terminal only in production builds; elsewhere null is
			// passed.
			if (!BuildUtil.isProduction()) {
				emvResponse = null;
			}
			// optJSONArray se não existir retorna null.
			JSONArray skipSdkErrors = result.optJSONArray("skip_sdk_errors");
			if (skipSdkErrors != null) {
				// adiciona na lista de erros a ignorar
				for (int i = 0; i < skipSdkErrors.length(); i++) {
					int errorCode = skipSdkErrors.getInt(i);
					sdkErrorsToSkip.add(errorCode);
				}
			}
		} catch (JSONException e) {
			Timber.e(e);
		}
		// Close the pagarme sdk.
		if (bluetoothConnected) {
			mpos.finishTransaction(false, 0, emvResponse);
		} else {
			// could not ack on terminal, since there's no conection at this point
			this.transactionWatcher.startTryingAck(true);
		}
	}

	@Override
	public void transactionError(JSONObject errorLog, ErrorType errorType) {
		Log.e(TAG, "Transaction error: " + errorType + ", result: " + errorLog.toString());
		transactionSuccess = false;
		// Close the pagarme sdk.
		int acquirerResponse = 0;
		String emvResponse = null;
		try {
			String resultString = errorLog.getString("result");
			JSONObject resultObj = new JSONObject(resultString);
			// optInt yields 0 when acquirer_response is missing.
			acquirerResponse = resultObj.optInt("acquirer_response");
			emvResponse = resultObj.optString("emv_response");
			if (emvResponse == null || StringUtil.isEmpty(emvResponse)) {
				emvResponse = null;
			}
		} catch (JSONException e) {
			Timber.e(e);
		}
		if (bluetoothConnected) {
			// Fail. Unable to acknowledge
			mpos.finishTransaction(false, acquirerResponse, emvResponse);
		}
		stopTimeout();
		// terminou de trackear a thread de transação, então limpa os registros de threads
		PagarmeTransactionPref.clear(context);
		// finish the charge as a payment failure to inform the client
		chargeListener.paymentFailed(errorLog, errorType, 0);
	}

	@Override
	public void showMessage(String message) {
		if (bluetoothConnected) {
			mpos.displayText(message);
		}
	}

	public void startTimeout() {
		// Starts the transaction timeout
		Log.d(TAG, "timeout should start");
		try {
			// Esse código deve ser executado na UI thread porque é a Handler associada ao CountDownTime é a thread atual
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Restoring the saved time left lets a resumed poll continue its countdown
					// instead of starting over.
					long timeout = PollingTimeoutPref.restoreTimeLeft(context);
					// se o valor restaurado for invalido.
					if (timeout < ONE_SECOND) {
						timeout = transactionTimeout;
					}
					transactionTimer = new CountDownTimer(timeout, ONE_SECOND) {
						@Override
						public void onTick(long millisUntilFinished) {
							// Saved on every tick so a restart after a disconnect resumes from
							// here.
							PollingTimeoutPref.saveTimeLeft(context, millisUntilFinished);
							showMessage(TERMINAL_MSG_PROCESSING);
							String message = APP_MSG_PROCESSING + " " + millisUntilFinished / ONE_SECOND;
							chargeListener.showMessage(MessageType.WAIT_PROCESSING, message);
						}

						@Override
						public void onFinish() {
							// On expiry, polling stops and the ack is tried with false, unlike the
							// true used after a confirmed transaction.
							transactionWatcher.stopPolling();
							// e.g time to go back off the waiting screen
							stopTimeout();
							// stop transaction if it times out. Tries confirmation
							transactionWatcher.startTryingAck(false);
						}
					}.start();
				}
			});
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	/**
	 * Unlike stopTimeout, the saved time left is kept so a later startTimeout resumes from it.
	 */
	public void pauseTimeout() {
		if (transactionTimer != null) {
			transactionTimer.cancel();
			Log.d(TAG, "timeout paused");
		}
	}

	/**
	 * Clears the saved time left, so the next startTimeout begins a full transactionTimeout.
	 */
	public void stopTimeout() {
		// timer is over clean saved timeout
		PollingTimeoutPref.clear(context);
		// e.g time to go back off the waiting screen
		if (transactionTimer != null) {
			transactionTimer.cancel();
			Log.d(TAG, "timeout stopped");
		}
	}
	//endregion

	//region ACK Callbacks
	@Override
	public void receivedAckResponse(JSONObject result, ErrorType errorType) {
		Log.d(TAG, "Transaction ack success: " + result.toString());
		if (errorType != null) {
			Log.d(TAG, "Transaction ack errorType: " + errorType);
		}
		// "action" is a String containing confirm/repass/undo
		// accepts it case insensitive
		boolean actionIsConfirm = false;
		try {
			String action = result.getString("action");
			// Only "confirm", in any case, counts as success. A missing action or another value
			// such as repass or undo is reported as a failure.
			actionIsConfirm = (action.compareToIgnoreCase("confirm") == 0);
		} catch (Exception ex) {
			Timber.e(ex);
		}
		// finishes the charge
		if (actionIsConfirm) {
			if (bluetoothConnected) {
				mpos.close(getTerminalSuccessMessage());
			}
			chargeListener.paymentSuccessful(result);
		} else {
			if (bluetoothConnected) {
				mpos.close(TERMINAL_MSG_TRANSACTION_ERROR);
			}
			// A null errorType from the watcher defaults to TRANSACTION_ACK_FAILURE.
			if (errorType == null) {
				errorType = ErrorType.TRANSACTION_ACK_FAILURE;
			}
			chargeListener.paymentFailed(result, errorType,  0);
		}
		// The stored transaction state is cleared whether the ack confirmed or not.
		PagarmeTransactionPref.clear(context);
	}

	@Override
	public void errorSendingAck(JSONObject errorLog) {
		Log.d(TAG, "Ack request failed: " + errorLog.toString());
		// Goes through transactionError, which also finishes the terminal, stops the timeout,
		// clears stored state and reports the failure.
		transactionError(errorLog, ErrorType.TRANSACTION_ACK_FAILURE);
	}
	//endregion

	private String getTerminalSuccessMessage() {
		return "  APROVADO";
	}

	@Override
	public String getProviderErrorLogPropertyName() {
		return "pagarme_error";
	}

	@Override
	public String getProviderName() {
		return "Pagar.me";
	}

	//region Exceptions
	private class InvalidTerminalException extends Throwable {
		@Override
		public String getMessage() {
			return "Saved Terminal does not have an address property";
		}
	}

	public class InvalidEncryptionKeyException extends Exception {
		public InvalidEncryptionKeyException(String message) {
			super(message);
		}
	}

	public class NoPairedTerminalException extends Throwable {
		@Override
		public String getMessage() {
			return "No bluetooth terminal paired.";
		}
	}
	//endregion
}
