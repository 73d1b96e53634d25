/*
 * Connects the app's charge flow to the Zoop card terminal SDK. The constructor initializes the
 * SDK with the order's credentials and the charge's seller id. It then re-selects the terminal
 * saved in preferences and builds one ZoopTerminalPayment, registering this object as its payment
 * and display listener and attaching task and package metadata. charge() starts a terminal payment
 * whose type comes from the order's payment method category. SDK callbacks come back to this
 * object and are passed on to the ChargeListener, with Zoop message types and error codes
 * translated to the app's own enums. If setup throws, the exception is only logged, and
 * zoopTerminalPayment may remain null.
 */
package com.rendatix.driverapp.legacy.charge.zoop;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.charge.ChargeListener;
import com.rendatix.driverapp.legacy.charge.PaymentProvider;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.enums.MessageType;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.PaymentMethod;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.welvetix.api.ZoopAPI;
import com.welvetix.api.terminal.ApplicationDisplayListener;
import com.welvetix.api.terminal.ExtraCardInformationListener;
import com.welvetix.api.terminal.TerminalListManager;
import com.welvetix.api.terminal.TerminalMessageType;
import com.welvetix.api.terminal.TerminalPaymentListener;
import com.welvetix.api.terminal.ZoopTerminal;
import com.welvetix.api.terminal.ZoopTerminalPayment;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.json.JSONObject;

import timber.log.Timber;

public class ZoopProvider implements PaymentProvider, TerminalPaymentListener, ApplicationDisplayListener, ExtraCardInformationListener{
    private static final String TAG = "ZoopProvider";
    /**
     * charge() compares this with the integer parsed from an exception message; on a match it runs
     * recoverZoopState() and retries the charge once.
     */
    private static final int CHARGE_IN_PROGRESS_ERROR = 677493;
    private Task task;
    private Order order;

    private ChargeListener chargeListener;
    /**
     * Created once in the constructor and reused for every charge and abort. It stays null if
     * setup throws before it is assigned, which is why requestAbortCharge checks it.
     */
    private ZoopTerminalPayment zoopTerminalPayment;


    public ZoopProvider(Application application, ChargeListener chargeListener, Order order, Task task) {
        this.chargeListener = chargeListener;
        this.order = order;
        this.task = task;

        // prepare Zoop SDK
        try {
            // A null charge, credentials or seller id throws into the catch below, so the provider
            // still gets built but without a payment object.
            Charge charge = task.getCharge();
            Order.Credentials credentials = order.getCredentials();
            String sellerId = charge.getSellerId();
            ZoopAPI.getInstance().initialize(application, credentials.getId(), sellerId, credentials.getPubKey());
            // Runs after initialize, so the SDK is set up before the saved terminal is selected in
            // it.
            restoreSavedTerminal(application.getBaseContext());
            zoopTerminalPayment = new ZoopTerminalPayment();
            zoopTerminalPayment.setTerminalPaymentListener(this);
            zoopTerminalPayment.setApplicationDisplayListener(this);
            zoopTerminalPayment.setTransactionMetadata(getMetadata(task));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Checks the saved terminal JSON and hands it to the SDK as the selected terminal. A missing
     * or empty entry just returns. A missing key, which makes getString throw, or an empty
     * address, name or uri wipes both the saved preference and the SDK's selection, so the broken
     * entry is not tried again on the next start.
     */
    private void restoreSavedTerminal(Context context) {
        JSONObject terminal = PaymentTerminalPref.getTerminal(context);

        if (terminal == null || StringUtil.isEmpty(terminal.toString())) {
            Log.d(TAG, "No Payment Terminal found in the SharedPrefs. Pairing will be necessary.");
            return;
        }

        Log.d(TAG, "Found a terminal in the SharedPrefs: " + terminal.toString());

        try {
            String address = terminal.getString("address");
            String name = terminal.getString("name");
            String uri = terminal.getString("uri");

            if (StringUtil.isEmpty(address)) {
                throw new Exception("Address is empty in the restored device.");
            }

            if (StringUtil.isEmpty(name)) {
                throw new Exception("Name is empty in the restored device.");
            }

            if (StringUtil.isEmpty(uri)) {
                throw new Exception("Uri is empty in the restored device.");
            }

        } catch (Exception e) {

            Timber.e(e);
            PaymentTerminalPref.resetSavedTerminal(context);
            try {
                TerminalListManager.resetSelectedTerminal();
            } catch (Exception e1) {
                Timber.e(e1);
            }

            return;
        }

        try {
            // The previous selection is reset before the saved one is set. Failures here are only
            // logged, and the method goes on.
            TerminalListManager.resetSelectedTerminal();
            TerminalListManager.setSelectedTerminal(terminal);
        } catch (Exception e) {
            Timber.e(e);
        }

        // Reads the selection back to find out whether the SDK kept it. A null result is only
        // reported and does not stop the provider.
        JSONObject zoopTerminal = TerminalListManager.getCurrentSelectedZoopTerminal();

        if(zoopTerminal == null){
            Timber.e(new Exception("Zoop terminal was set from the SharedPrefs, but Zoop didn't keep it."));
        }

    }

    /**
     * Expects the SDK's exception message to be a numeric code. For example, the message "677493"
     * parses to CHARGE_IN_PROGRESS_ERROR, so the SDK state is recovered and the charge is retried
     * once. The message "abc" throws NumberFormatException, which the inner catch turns into
     * paymentFailed(null). A null or empty message, or a failure of the retry, also ends in
     * paymentFailed(null).
     */
    @Override
    public void charge(BigDecimal value) {
        try {
            // try to charge
            zoopTerminalPayment.charge(value, getZoopPaymentMethod());
        } catch (Exception e) {
            Log.e(TAG, "Error charging: " + e.getMessage());

            try {
                String errorMessage = e.getMessage();
                if(errorMessage != null && !StringUtil.isEmpty(errorMessage)){
                    int errorCode = Integer.parseInt(errorMessage);
                    if(errorCode == CHARGE_IN_PROGRESS_ERROR) {
                        // Recovery must come before the retry. The retry sits inside the inner
                        // try, so a second failure is reported rather than retried again.
                        recoverZoopState();
                        // try to charge
                        zoopTerminalPayment.charge(value, getZoopPaymentMethod());
                    } else {
                        Timber.e(e);
                        paymentFailed(null);
                    }
                } else {
                    Timber.e(e);
                    paymentFailed(null);
                }
            } catch (Exception e2){
                Timber.e(e2);
                paymentFailed(null);
            }

        }
    }

    // Clears the SDK's internal static flag via reflection and aborts the pending charge.
    private void recoverZoopState() {
        try {
            Field fieldA = ZoopTerminal.class.getDeclaredField("a");
            fieldA.setAccessible(true);
            fieldA.set(null, false);
            // The abort comes after the reflective write, so the pending charge is cleared before
            // charge() retries.
            zoopTerminalPayment.requestAbortCharge();
        } catch (Exception e) {
            Log.e(TAG, "Error recovering Zoop state. " + e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void requestAbortCharge() {
        if(zoopTerminalPayment != null) {
            zoopTerminalPayment.requestAbortCharge();
        }
    }

    /**
     * Categories are compared without regard to case, and any other category returns 0. A null
     * payment method throws NullPointerException here, which the catch blocks in charge() handle.
     */
    private int getZoopPaymentMethod() {
        Charge charge = task.getCharge();
        PaymentMethod paymentMethod = order.getPaymentMethodObject(charge.getMethod());
        if ("credit".equalsIgnoreCase(paymentMethod.getCategory())) {
            return ZoopTerminalPayment.CHARGE_TYPE_CREDIT;
        } else if ("debit".equalsIgnoreCase(paymentMethod.getCategory())) {
            return ZoopTerminalPayment.CHARGE_TYPE_DEBIT;
        }
        return 0;
    }

    /**
     * If a step throws, for example on a null package, the metadata is returned partly filled:
     * task_id may be present without package_id.
     */
    private JSONObject getMetadata(Task task) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("task_id", task.getId());
            metadata.put("package_id", task.getPkg().getId());
        } catch (Exception e) {
            Timber.e(e);
        }
        return metadata;
    }

    @Override
    public void showMessage(String message, TerminalMessageType terminalMessageType) {
        chargeListener.showMessage(mapMessageType(terminalMessageType), message);
    }

    @Override
    public void showMessage(String message, TerminalMessageType terminalMessageType, String uniqueId) {
        chargeListener.showMessage(mapMessageType(terminalMessageType), message);
    }

    /**
     * Entering the card's last four digits, expiry date or CVC is not supported, so each of these
     * three requests is reported as an invalid operation.
     */
    @Override
    public void cardLast4DigitsRequested() {
        if (isChargeListenerPresent()) {
            chargeListener.invalidOperation();
        }
    }

    @Override
    public void cardExpirationDateRequested() {
        if (isChargeListenerPresent()) {
            chargeListener.invalidOperation();
        }
    }

    @Override
    public void cardCVCRequested() {
        if (isChargeListenerPresent()) {
            chargeListener.invalidOperation();
        }
    }

    /**
     * Takes the error code from error.status_code when an "error" object exists, and otherwise
     * from response_code. For example, {"error":{"status_code":8781024}} maps to
     * CANCELED_BY_USER_ON_APP and calls cancelCharge. {"response_code":8781019} maps to
     * TRANSACTION_NOT_APPROVED and reaches paymentFailed with code 8781019. A null JSON, as
     * charge() passes, or a parse failure leaves UNKNOWN_ERROR with code 0.
     */
    @Override
    public void paymentFailed(JSONObject jsonObject) {
        if (!isChargeListenerPresent()) {
            return;
        }

        ErrorType errorType = ErrorType.UNKNOWN_ERROR;
        int errorCode = 0;
        if (jsonObject != null) {
            try {
                JSONObject errorObject = jsonObject.optJSONObject("error");
                if (errorObject != null) {
                    errorCode = errorObject.getInt("status_code");
                } else {
                    errorCode = jsonObject.getInt("response_code");
                }
                errorType = mapErrorType(errorCode);
            } catch (Exception e) {
                Log.e(TAG, "could not get error");
            }
        }

        // Both cancel types are routed to cancelCharge instead of being reported as payment
        // failures.
        if (errorType == ErrorType.CANCELED_BY_USER_ON_APP || errorType == ErrorType.CANCELED_BY_USER_ON_TERMINAL) {
            chargeListener.cancelCharge();
        } else {
            chargeListener.paymentFailed(jsonObject, errorType, errorCode);
        }
    }

    @Override
    public void paymentSuccessful(JSONObject jsonObject) {
        if (isChargeListenerPresent()) {
            chargeListener.paymentSuccessful(jsonObject);
        }
    }

    @Override
    public void paymentAborted() {
        // nao se aplica
    }


    @Override
    public void signatureResult(int i) {
        // nao se aplica
    }

    @Override
    public void cardholderSignatureRequested() {
        // nao se aplica
    }

    /**
     * Passes on whether the running charge can still be aborted, so the listener can offer or
     * withhold cancelling.
     */
    @Override
    public void currentChargeCanBeAbortedByUser(boolean chargeCanBeCancelled) {
        if (isChargeListenerPresent()) {
            chargeListener.currentChargeCanBeAbortedByUser(chargeCanBeCancelled);
        }
    }

    @Override
    public String getProviderErrorLogPropertyName() {
        return "zoop_error";
    }

    @Override
    public String getProviderName() {
        return "Zoop";
    }


    /**
     * Every callback that forwards to the listener checks this first, except both showMessage
     * overloads. A missing listener is logged and reported through Timber, and the callback is
     * dropped.
     */
    private boolean isChargeListenerPresent() {
        if (chargeListener == null) {
            Log.w(TAG, "No ChargeListener found. Ignoring Zoop SDK callback.");

            Timber.e(new Exception("No ChargeListener found. Ignoring Zoop SDK callback."));
            return false;
        }

        return true;
    }

    /**
     * Remove-card prompts, including the one after an approved transaction, all collapse to
     * ACTION_REMOVE_CARD. Cancelled, denied and error states map to ERROR. A null or unlisted type
     * becomes UNKNOWN_MESSAGE.
     */
    private MessageType mapMessageType(TerminalMessageType zoopMessageType) {
        if (zoopMessageType == null) {
            return MessageType.UNKNOWN_MESSAGE;
        }

        switch (zoopMessageType) {
            case ACTION_INSERT_CARD:
                return MessageType.ACTION_INSERT_CARD;
            case ACTION_ENTER_PIN:
                return MessageType.ACTION_ENTER_PIN;
            case WAIT_INITIALIZING:
                return MessageType.WAIT_INITIALIZING;
            case WAIT_BLUETOOTH_CONNECTING:
                return MessageType.WAIT_BLUETOOTH_CONNECTING;
            case ACTION_REMOVE_CARD:
            case TRANSACTION_APPROVED_REMOVE_CARD:
            case TRANSACTION_DENIED_REMOVE_CARD:
            case TRANSACTION_CANCELLED_REMOVE_CARD:
                return MessageType.ACTION_REMOVE_CARD;
            case ERROR:
            case TRANSACTION_CANCELLED:
            case TRANSACTION_DENIED:
            case CANCELLED:
                return MessageType.ERROR;
            default:
                Log.d(TAG, "unknown message: " + zoopMessageType.toString());
                return MessageType.UNKNOWN_MESSAGE;
        }
    }

    // Maps the Zoop SDK response codes to the app's error types.
    private ErrorType mapErrorType(int responseCode) {
        // Eleven codes map to a terminal communication error and two to an unsupported card type;
        // any code not listed falls through to UNKNOWN_ERROR.
        switch (responseCode) {
            case 8781001:
            case 8781002:
            case 8781003:
            case 8781004:
            case 8781005:
            case 8781010:
            case 8781018:
            case 8781022:
            case 8781023:
            case 8781027:
            case 8781029:
                return ErrorType.TERMINAL_COMMUNICATION_ERROR;
            case 8781006:
                return ErrorType.CONNECTION_ERROR;
            case 8781007:
                return ErrorType.CHARGE_LESS_THAN_MINIMUM_VALUE;
            case 8781008:
                return ErrorType.CHARGE_MORE_THAN_MAXIMUM_VALUE;
            case 8781009:
                return ErrorType.INVALID_TRANSACTION;
            case 8781011:
                return ErrorType.SELLER_NOT_ACTIVE;
            case 8781012:
            case 8781021:
                return ErrorType.UNSUPPORTED_CARD_TYPE;
            case 8781013:
                return ErrorType.INVALID_CARD_APPLICATION;
            case 8781014:
                return ErrorType.LAST_4_DIGITS_DONT_MATCH;
            case 8781015:
                return ErrorType.CVC_DIGITS_DONT_MATCH;
            case 8781016:
                return ErrorType.EXPIRATION_DATE_DIGITS_DONT_MATCH;
            case 8781017:
                return ErrorType.MISSING_EXTRA_CARD_INFORMATION;
            case 8781019:
                return ErrorType.TRANSACTION_NOT_APPROVED;
            case 8781020:
                return ErrorType.UNEXPECTED_SDK_ERROR;
            case 8781024:
                return ErrorType.CANCELED_BY_USER_ON_APP;
            case 8781025:
                return ErrorType.CANCELED_BY_USER_ON_TERMINAL;
            case 8781026:
                return ErrorType.INVALID_PIN;
        }

        return ErrorType.UNKNOWN_ERROR;
    }
}
