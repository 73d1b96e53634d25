/*
 * Runs the card-payment screen of a charge flow. On view creation it registers an alert broadcast
 * receiver, restores a saved charge value if a PagarmeProvider transaction watcher is already
 * polling, fills the screen and starts the charge through a provider picked from the order's
 * gateway. The provider answers through the ChargeListener callbacks, which swap the terminal
 * prompts, show or hide the split and cancel buttons, and send the host ChargeActivity to its
 * success, fail or timeout screens. A countdown started while Bluetooth is connecting or
 * initializing cancels the charge if no further message arrives. onDestroy stops the timer, stops
 * or aborts the provider's work and unregisters the receiver.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.charge.ChargeListener;
import com.rendatix.driverapp.legacy.charge.PaymentProvider;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.enums.MessageType;
import com.rendatix.driverapp.legacy.charge.pagarme.PagarmeProvider;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionWatcher;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.charge.zoop.ZoopProvider;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The host must be a ChargeActivity: onAttach casts to it, so any other host throws
 * ClassCastException there.
 */
public class ChargeWithCardFragment extends Fragment implements ChargeListener {
    private static final String TAG = "ChargeWithCardFragment";

    /**
     * Milliseconds: 20000 with the one-second interval in startChronometer gives about twenty
     * ticks before onFinish cancels the charge and shows the timeout screen.
     */
    private static final int BLUETOOTH_TIMEOUT = 20000;

    /**
     * Action of the alert now on screen, or empty when none is tracked. The receiver hides an
     * alert only when a resolving broadcast carries this same action, and the banner click passes
     * it to the alert dialog.
     */
    private String currentAlertAction = "";
    /**
     * Set in onAttach. UI updates go through its runOnUiThread so provider callbacks reach the
     * views on the main thread whatever thread they arrive on.
     */
    private ChargeActivity activity;
    /**
     * Created in charge(), so it is null until then; split, cancel and onDestroy check for null
     * before asking it to abort.
     */
    private PaymentProvider paymentProvider;

    /**
     * Latest countdown started by startChronometer. stopChronometer cancels it but keeps the
     * reference.
     */
    private CountDownTimer bluetoothTimer;

    private ScreenHolder holder;

    /**
     * Caches the view lookups of one inflated layout; a new holder is built on each onCreateView.
     */
    private class ScreenHolder {
        private TextView value;
        private TextView method;
        private ImageView background;
        private ImageView front;
        private TextView message;

        private View buttonSplitCharge;
        private View buttonCancelCharge;

        private View alertView;
        private ImageView alertIcon;
        private TextView alertText;

        public ScreenHolder(View rootView) {
            value = (TextView) rootView.findViewById(R.id.value);
            method = (TextView) rootView.findViewById(R.id.method);
            background = (ImageView) rootView.findViewById(R.id.image_background);
            front = (ImageView) rootView.findViewById(R.id.image_front);
            message = (TextView) rootView.findViewById(R.id.allocating_message);

            buttonSplitCharge = rootView.findViewById(R.id.button_split_charge);
            buttonCancelCharge = rootView.findViewById(R.id.button_cancel_charge);

            alertView = rootView.findViewById(R.id.alert_view);
            alertIcon = (ImageView) rootView.findViewById(R.id.alert_icon);
            alertText = (TextView) rootView.findViewById(R.id.alert_text);
        }

        public void showAlert() {
            alertView.setVisibility(View.VISIBLE);
        }

        public void hideAlert() {
            alertView.setVisibility(View.GONE);
        }

        public boolean isAlertVisible() {
            return alertView.getVisibility() == View.VISIBLE;
        }

        /**
         * Each of the four set* methods posts to the UI thread and returns early when the fragment
         * is detached, since getString on a detached fragment throws IllegalStateException. All
         * share the clock background and endless rotation and differ only in message and front
         * image.
         */
        public void setConnecting(final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    message.setText(msg);

                    background.setImageResource(R.drawable.clock_down);
                    front.setImageResource(R.drawable.img_connectiong);
                    front.setVisibility(View.VISIBLE);

                    // A fresh rotation is loaded and started each call, replacing any animation
                    // already on the background, and INFINITE keeps it spinning until the next
                    // state replaces it.
                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
                    rotation.setRepeatCount(Animation.INFINITE);
                    background.startAnimation(rotation);
                }
            });
        }

        public void setInsertCard() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    message.setText(getString(R.string.message_payment_insert_card));

                    background.setImageResource(R.drawable.clock_down);
                    front.setImageResource(R.drawable.img_insert_card);
                    front.setVisibility(View.VISIBLE);

                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
                    rotation.setRepeatCount(Animation.INFINITE);
                    background.startAnimation(rotation);
                }
            });
        }

        public void setRemoveCard(final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    message.setText(msg);

                    background.setImageResource(R.drawable.clock_down);
                    front.setImageResource(R.drawable.img_remove_card);
                    front.setVisibility(View.VISIBLE);

                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
                    rotation.setRepeatCount(Animation.INFINITE);
                    background.startAnimation(rotation);
                }
            });
        }

        public void setEnterPin() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    message.setText(getString(R.string.message_payment_enter_pin));

                    background.setImageResource(R.drawable.clock_down);
                    front.setImageResource(R.drawable.img_enter_pin);
                    front.setVisibility(View.VISIBLE);

                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
                    rotation.setRepeatCount(Animation.INFINITE);
                    background.startAnimation(rotation);
                }
            });
        }
    }

    /**
     * Listens for the three alert actions. From API 33 (TIRAMISU) the receiver is registered as
     * not exported, so broadcasts from other apps do not reach it.
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.rendatix.alert.BLUETOOTH");
            intentFilter.addAction("com.rendatix.alert.PAIRED.DEVICE");
            intentFilter.addAction("com.rendatix.alert.INTERNET");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * Pairs with the registration in onCreateView and is called from onDestroy.
     */
    private void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the fragment's whole life. Callbacks and the receiver use it without
        // re-checking attachment, except where isAdded or a null check guards.
        this.activity = (ChargeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_charge_with_card, container, false);
        holder = new ScreenHolder(rootView);

        // Registered before the charge starts so alerts raised while the reader connects are
        // already caught.
        this.registerReceiver();

        // Restore value from shared preferences if pagarme charge is already running.
        if (TransactionWatcher.isPolling(activity)) {
            // The saved value is keyed by task id. A null or zero value leaves the charge's real
            // value as it is. compareTo is used because it ignores scale: 0.00 compared with 0
            // gives 0, whereas equals would return false.
            BigDecimal realValue = ChargeStatePref.restoreCurrentPagarmeChargeValue(
                    activity, activity.getTask().getId()
            );

            if (realValue != null && realValue.compareTo(new BigDecimal(0)) != 0) {
                this.activity.getTask().getCharge().setRealValue(realValue);
            }
        }

        // fillScreen runs before charge() so the buttons, listeners and value text exist before
        // the provider starts calling back.
        fillScreen();
        charge();

        return rootView;
    }

    private void fillScreen() {
        // onCreateView runs on the UI thread, so both posts run at once and in order. The charging
        // message with the connecting image is what stays on screen.
        holder.setInsertCard();
        holder.setConnecting(getString(R.string.message_payment_charging));

        holder.buttonSplitCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splitCharge();
                // Logged after splitCharge returns, with the order id and the provider passed for
                // the charge logs.
                LoggUtil.addLogg(activity, getString(R.string.log_action_retail_charge_split), String.valueOf(activity.getOrder().getId()), activity.addChargeLogs(null, paymentProvider));
            }
        });
        holder.buttonCancelCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCharge();
                LoggUtil.addLogg(activity, getString(R.string.log_action_retail_charge_cancelled_by_app), String.valueOf(activity.getOrder().getId()), activity.addChargeLogs(null, paymentProvider));
            }
        });
        holder.alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog for the tracked alert action, which is empty when no alert has
                // been shown.
                activity.getAlertChecker().showDialog(currentAlertAction);
            }
        });

        // "%.02f" gives two decimals in the default locale, e.g. 12.5 becomes "12.50", or "12,50"
        // in a comma locale, before StringUtil formats it for display.
        holder.value.setText(StringUtil.getValueFormatted(activity, String.format("%.02f", activity.getTask().getCharge().getRealValue())));
        holder.method.setText(activity.getOrder().getPaymentMethodLabel(activity.getTask().getCharge().getMethod()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView has started the
        // charge.
        activity.getAlertChecker().checkBluetooth();
        activity.getAlertChecker().checkPairedDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so its onFinish cannot call cancelCharge and startTimeout
        // after the fragment is gone.
        this.stopChronometer();

        if (paymentProvider != null) {
            // Handling cancel logic differently for PagarmeProvider.
            if (TransactionWatcher.isPolling(activity)) {
                ((PagarmeProvider) paymentProvider).stopTransactionWatcher();
            }
            // If transaction is in progress, then cancel.
            else if (!activity.getTask().getCharge().getCheckoutSuccess()) {
                // Runs only when no watcher is polling and checkout has not succeeded. A finished
                // charge is left alone, and a polling transaction only has its watcher stopped,
                // with no abort requested.
                paymentProvider.requestAbortCharge();
            }
        }

        this.unregisterReceiver();
    }

    /**
     * Gateway value 2 selects PagarmeProvider; any other value builds a ZoopProvider with the
     * application context. If a Pagarme watcher is already polling, the watcher is restarted and
     * the method returns without a new charge, so the transaction in progress is resumed instead
     * of charged again. Constructor and charge errors are caught below and end on the activity's
     * fail screen.
     */
    public void charge() {
        try {
            Charge charge = activity.getTask().getCharge();

            if (activity.getOrder().getCredentials().getGateway() == 2) {
                paymentProvider = new PagarmeProvider(
                        activity, this, activity.getOrder(), activity.getTask()
                );

                // Reached only when a transaction from an earlier screen is still being watched.
                if (TransactionWatcher.isPolling(activity)) {
                    try {
                        paymentProvider = new PagarmeProvider(
                                activity, this, activity.getOrder(), activity.getTask()
                        );
                    } catch (PagarmeProvider.InvalidEncryptionKeyException e) {
                        this.handleInvalidKeyException(e);

                        return;
                    }

                    ((PagarmeProvider) paymentProvider).restartTransactionWatcher();

                    return;
                }
            } else {
                paymentProvider = new ZoopProvider(
                        activity.getApplication(), this, activity.getOrder(), activity.getTask()
                );
            }

            // Reached for a new Zoop charge or a non-polling Pagarme charge, using the real value
            // that onCreateView may have restored.
            paymentProvider.charge(charge.getRealValue());
        } catch (PagarmeProvider.NoPairedTerminalException e) {
            handleNoPairedDeviceException(e);
        } catch (PagarmeProvider.InvalidEncryptionKeyException e) {
            handleInvalidKeyException(e);
        } catch (Exception e) {
            // Before failing, the charge value is set as a Crashlytics custom key. The nested try
            // keeps a null task, charge or value from hiding the first exception.
            try {
                Charge charge = activity.getTask().getCharge();
                Crashlytics.setString(
                        getString(R.string.crashlytics_charge_value_string),
                        charge.getRealValue().toString()
                );
            } catch (Exception e2) {
                Timber.e(e2);
            }

            Timber.e(e);
            // The exception message may be null; it is passed to startFail as it is.
            activity.startFail(e.getMessage());
        }
    }

    /**
     * Logs the key error through Timber and sends the activity to its fail screen with a fixed
     * start-failure message.
     */
    private void handleInvalidKeyException(PagarmeProvider.InvalidEncryptionKeyException e) {
        JSONObject params = new JSONObject();

        try {
            params.put("motive", e.getMessage());
        } catch (JSONException e1) {
            Timber.e(e1);
        }

        Timber.e(e);
        activity.startFail("Erro ao iniciar cobrança.");
    }

    /**
     * Same pattern as the key handler, with a fixed message saying a paired reader is required.
     */
    private void handleNoPairedDeviceException(PagarmeProvider.NoPairedTerminalException e) {
        JSONObject params = new JSONObject();

        try {
            params.put("motive", e.getMessage());
        } catch (JSONException e1) {
            Timber.e(e1);
        }

        Timber.e(e);
        activity.startFail("Não é possível cobrar sem uma maquininha pareada.");
    }

    /**
     * Aborts the provider's charge, stops the timeout and hides both buttons before the activity
     * starts a new charge. Any exception is logged and dropped so the click cannot crash the
     * screen.
     */
    @Override
    public void splitCharge() {
        try {
            if (paymentProvider != null) {
                paymentProvider.requestAbortCharge();
            }

            stopChronometer();

            holder.buttonSplitCharge.setVisibility(View.GONE);
            holder.buttonCancelCharge.setVisibility(View.GONE);

            activity.startCharge();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Posted to the UI thread because it is also reached from the timer's onFinish and from
     * invalidOperation. The sequence matches splitCharge but ends on the fail screen with the
     * cancelled message.
     */
    @Override
    public void cancelCharge() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (paymentProvider != null) {
                        paymentProvider.requestAbortCharge();
                    }

                    stopChronometer();

                    holder.buttonSplitCharge.setVisibility(View.GONE);
                    holder.buttonCancelCharge.setVisibility(View.GONE);

                    activity.startFail(getString(R.string.message_payment_cancelled));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    @Override
    public void paymentSuccessful(JSONObject checkout) {
        // When detached, the task is not marked done and no screen change or success log happens;
        // only an error is recorded.
        if (!isAdded()) {
            final String extraInformation = getClass().getSimpleName() + " is not added to Activity.";
            Timber.e(new Exception(extraInformation));
            return;
        }
        // A null checkout is replaced by an empty object so setDoneWithCardCharge still receives a
        // JSONObject.
        if (checkout == null) {
            Timber.e(new Exception("Checkout object is null in paymentSuccessful callback."));
            checkout = new JSONObject();
        }

        Log.d(TAG, "Payment successful.");

        try {
            Task task = activity.getTask();

            if (task == null) {
                Timber.e(new Exception("Task is null in paymentSuccessful callback."));
                return;
            }

            // Marks the task done with the checkout data, queues it for the order, then stores it
            // back on the activity. An exception here is only logged; the success routing below
            // still runs.
            task.setDoneWithCardCharge(activity, checkout);
            Task.addTaskOnQueue(activity, activity.getOrder(), task);
            activity.setTask(task);
        } catch (Exception e) {
            Timber.e(e);
        }

        // The result is set before the success screen is started.
        activity.setResultSuccess();
        activity.startSuccess();

        LoggUtil.addLogg(activity, getString(R.string.log_action_retail_charge_success), String.valueOf(activity.getOrder().getId()), activity.addChargeLogs(null, paymentProvider));
    }

    @Override
    public void paymentFailed(JSONObject checkout, ErrorType errorType, int transactionId) {
        // The default message is shown for INTERNAL_APP_ERROR, UNEXPECTED_SDK_ERROR,
        // INVALID_ENCRYPTION_KEY, INVALID_OPERATION_SEQUENCE and any unlisted type. The min and
        // max value cases change only the message and set no internal error code.
        String message = "Ocorreu um erro ao realizar a transação. Por favor, tente novamente.";

        if (activity == null) {
            Timber.e(new Exception("Activity is null in paymentFailed."));
            return;
        }

        // Switching on a null errorType throws NullPointerException, so a provider must always
        // pass a type.
        switch (errorType) {
            case INTERNAL_APP_ERROR:
            case UNEXPECTED_SDK_ERROR:
            case INVALID_ENCRYPTION_KEY:
            case INVALID_OPERATION_SEQUENCE:
                // Several types share a code: the three card-support cases all set 10, and
                // CONNECTION_ERROR, TIMEOUT and TRANSACTION_ACK_FAILURE all set 6.
                activity.setInternalError(2);
                break;
            case TERMINAL_COMMUNICATION_ERROR:
                activity.setInternalError(1);
                message = "Erro de comunicação com o leitor.";
                break;
            case INVALID_TRANSACTION:
            case TRANSACTION_NOT_APPROVED:
                activity.setInternalError(4);
                message = "Transação não aprovada.";
                break;
            case CHARGE_LESS_THAN_MINIMUM_VALUE:
                message = "Valor abaixo do permitido.";
                break;
            case CHARGE_MORE_THAN_MAXIMUM_VALUE:
                message = "Valor acima do permitido.";
                break;
            case SELLER_NOT_ACTIVE:
                activity.setInternalError(9);
                message = "Cliente inativo.";
                break;
            case UNSUPPORTED_CARD_TYPE:
            case LAST_4_DIGITS_DONT_MATCH:
            case CVC_DIGITS_DONT_MATCH:
            case EXPIRATION_DATE_DIGITS_DONT_MATCH:
            case MISSING_EXTRA_CARD_INFORMATION:
                activity.setInternalError(3);
                message = "Cartão inválido.";
                break;
            case INVALID_PIN:
                activity.setInternalError(5);
                message = "Senha inválida.";
                break;
            case CONNECTION_ERROR:
            case TIMEOUT:
                activity.setInternalError(6);
                message = "Erro de comunicação. Verifique sua conexão à internet.";
                break;
            case CARD_DOES_NOT_SUPPORT_DEBIT_TRANSACTIONS:
                activity.setInternalError(10);
                message = "Este cartão não suporta a opção débito.";
                break;
            case CARD_DOES_NOT_SUPPORT_CREDIT_TRANSACTIONS:
                activity.setInternalError(10);
                message = "Este cartão não suporta a opção crédito.";
                break;
            case INVALID_CARD_APPLICATION:
                activity.setInternalError(10);
                message = "Este cartão não suporta a transação selecionada (débito ou crédito).";
                break;
            case TRANSACTION_ACK_FAILURE:
                activity.setInternalError(6);
                message = "Falha ao confirmar a operação.";
                break;
            case CARD_REMOVED:
                activity.setInternalError(4);
                message = "Cartão removido. Transação cancelada.";
                break;
        }

        try {
            // The charge and error logs are chained into one fresh map. A failure while logging is
            // lowered to a warning so it cannot stop the fail routing below.
            HashMap<String, String> logs = new HashMap<>();
            logs = activity.addChargeLogs(logs, paymentProvider);
            logs = activity.addErrorLogs(logs, paymentProvider, 0, errorType, transactionId);
            LoggUtil.addLogg(activity, activity.getString(R.string.log_action_retail_charge_error), String.valueOf(activity.getOrder().getId()), logs);
        } catch (Exception e) {
            Log.w(TAG, "PaymentFailed error. " + e.getMessage());
        }

        // TERMINAL_COMMUNICATION_ERROR sets code 1 and is logged, but the method returns and the
        // screen stays as it is; the same happens for any type once the activity reports it is no
        // longer charging with a card.
        if (errorType == ErrorType.TERMINAL_COMMUNICATION_ERROR || !activity.isChargingWithCard()) {
            return;
        }

        activity.startFail(message);
    }

    /**
     * Both buttons always change together: allow false hides split and cancel, allow true shows
     * both.
     */
    @Override
    public void currentChargeCanBeAbortedByUser(final boolean allow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.buttonSplitCharge.setVisibility(allow ? View.VISIBLE : View.GONE);
                holder.buttonCancelCharge.setVisibility(allow ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Ends in cancelCharge, which posts once more before aborting and opening the fail screen.
     */
    @Override
    public void invalidOperation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChargeWithCardFragment.this.cancelCharge();
            }
        });
    }

    @Override
    public void showMessage(final MessageType type, final String pMessage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    Log.e(TAG, "ChargeWithCardFragment is not added to Activity.");
                    return;
                }

                Log.i(TAG, "TERMINAL TYPE: " + type);
                String message = (!TextUtils.isEmpty(pMessage)) ? pMessage.trim() : "";

                if (activity.getString(R.string.text_waiting_pass).equalsIgnoreCase(message.trim())) {
                    holder.setEnterPin();
                } else if (activity.getString(R.string.text_remove_card).equalsIgnoreCase(message.trim())) {
                    holder.setRemoveCard(message);
                }

                switch (type) {
                    case ACTION_INSERT_CARD:
                        holder.setInsertCard();
                        break;
                    case ACTION_ENTER_PIN:
                        holder.setEnterPin();
                        break;
                    case ACTION_REMOVE_CARD:
                        holder.setRemoveCard(message);
                        break;
                    case ERROR:
                        // An ERROR message goes straight to the fail screen, and the chronometer
                        // call below then stops the timer.
                        activity.startFail(message);
                        break;
                    default:
                        holder.setConnecting(message);
                }

                // Runs after every message, so each new message resets or stops the timeout.
                chronometerController(type);
            }
        });
    }

    /**
     * Only Bluetooth connecting and initializing start a fresh 20 s countdown, always after
     * stopping the previous one, so at most one timer is counted. Updating tables and every other
     * type just stop it, so any later message cancels a pending timeout.
     */
    private void chronometerController(MessageType terminalType) {
        switch (terminalType) {
            case WAIT_BLUETOOTH_CONNECTING:
            case WAIT_INITIALIZING:
                this.stopChronometer();
                this.startChronometer(BLUETOOTH_TIMEOUT);
                break;
            case WAIT_UPDATING_TABLES:
                this.stopChronometer();
                break;
            default:
                this.stopChronometer();
                break;
        }
    }

    /**
     * Ticks every 1000 ms, and onTick only logs the seconds left, e.g. 19 after the first tick of
     * a 20000 ms timer. onFinish cancels the charge and then opens the timeout screen. Any
     * exception while building or starting the timer is logged and no timeout is armed.
     */
    private void startChronometer(final int timeInMilliseconds) {
        try {
            bluetoothTimer = new CountDownTimer(timeInMilliseconds, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i(TAG, "chronometer " + (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    Log.i(TAG, "chronometer finish");
                    cancelCharge();
                    activity.startTimeout();
                }
            }.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Safe to call before any timer exists; the null check covers a screen with no connecting
     * message yet.
     */
    private void stopChronometer() {
        if (bluetoothTimer != null) {
            bluetoothTimer.cancel();
        }
    }

    /**
     * Null clears both the icon and the text; otherwise the icon resource and description come
     * from the alert.
     */
    public void setAlert(Alert alert) {
        if (alert == null) {
            holder.alertIcon.setImageDrawable(null);
            holder.alertText.setText("");
        } else {
            holder.alertIcon.setImageResource(alert.getIcon());
            holder.alertText.setText(alert.getDescription());
        }
    }

    /**
     * Shows an alert only when none is visible and the alert's status is false. It hides the
     * banner only when one is visible, the action matches currentAlertAction and the status is
     * true. For example, a BLUETOOTH alert with false status shows; a later BLUETOOTH alert with
     * true status hides it; an INTERNET alert that arrives while the Bluetooth one is shown is
     * ignored. A broadcast without an "alert" extra is also ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.rendatix.alert.BLUETOOTH".equalsIgnoreCase(intent.getAction()) ||
                    "com.rendatix.alert.PAIRED.DEVICE".equalsIgnoreCase(intent.getAction()) ||
                    "com.rendatix.alert.INTERNET".equalsIgnoreCase(intent.getAction())) {

                Alert alert = (Alert) intent.getSerializableExtra("alert");

                if (alert != null) {
                    if (!holder.isAlertVisible() && !alert.getStatus()) {
                        currentAlertAction = alert.getAction();
                        setAlert(alert);
                        holder.showAlert();
                    } else if (holder.isAlertVisible() && alert.getAction().equals(currentAlertAction) && alert.getStatus()) {
                        holder.hideAlert();
                        setAlert(null);
                        currentAlertAction = "";
                    }
                }
            }
        }
    };

}
