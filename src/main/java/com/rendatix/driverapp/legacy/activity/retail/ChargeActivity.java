/*
 * Runs one task's charge as fragments swapped into a single frame. Each fragment moves the flow on
 * by calling the public start and open methods here, and reads the order, task and rollback
 * controller through the getters. The task's charge is edited in place. setResultSuccess can run
 * before the last screen, so the result is ready whenever the activity finishes. A charge reported
 * as not made returns instead through the signature screen's result in onActivityResult.
 */
package com.rendatix.driverapp.legacy.activity.retail;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.charge.PaymentProvider;
import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionRollbackController;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionWatcher;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.charge.zoop.ZoopVoidController;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeConfirmFinishCharge;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFailFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeReportAlertFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeReportListFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeSuccessFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeTimeoutFragment;
import com.rendatix.driverapp.legacy.fragment.retail.ChargeWithCardFragment;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;

import java.util.HashMap;
import java.util.UUID;

/**
 * Charges the customer for one task of a retail order (extras "order" and "task"): the amount and
 * method (ChargeFragment), the card charge (ChargeWithCardFragment), and its outcomes (success,
 * failure, timeout, the failure report and its signature). The result is RESULT_OK with the task
 * (extra "task") once it is paid or its failure is reported.
 */
public class ChargeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1115;

    private Order order;
    private Task task;
    /**
     * Set by startChargeWithCard and cleared by startCharge, startSuccess, startFail and
     * startTimeout; the confirm-finish and report screens leave it as it was, so it can stay true
     * behind them.
     */
    private boolean chargingWithCard;
    /**
     * Picked once in onCreate from the order's gateway and handed to fragments through
     * getTransactionRollbacker.
     */
    private TransactionRollbackController transactionRollbacker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        keepScreenOn();

        // Both extras are mandatory: getExtra throws IllegalStateException when either is absent,
        // so the screen cannot open without an order and a task.
        order = getExtra("order");
        task = getExtra("task");
        // a charge made on the card terminal is undone there; the reader's gateway undoes its own
        transactionRollbacker = order.getCredentials().getGateway() == Order.Credentials.GATEWAY_PAGARME
                ? new TransactionRollbackController(this) : new ZoopVoidController(this);
        // The task's real value is overwritten from ChargeStatePref before any fragment is shown,
        // so every step starts from the value stored for this task rather than the one carried in
        // the extra.
        task.getCharge().setRealValue(ChargeStatePref.getRemainingValue(this, task));

        // a charge the reader's gateway is still polling goes on where it was
        if (order.getCredentials().getGateway() == Order.Credentials.GATEWAY_PAGARME && TransactionWatcher.isPolling(this)) {
            startChargeWithCard();
        } else {
            startCharge();
        }
    }

    /**
     * commitAllowingStateLoss lets a step be shown from a callback arriving after
     * onSaveInstanceState instead of throwing; the change can then be lost if the activity is
     * recreated.
     */
    private void show(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commitAllowingStateLoss();
    }

    public Order getOrder() {
        return order;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public boolean isChargingWithCard() {
        return chargingWithCard;
    }

    public TransactionRollbackController getTransactionRollbacker() {
        return transactionRollbacker;
    }

    public void startCharge() {
        chargingWithCard = false;
        show(new ChargeFragment());
    }

    /**
     * The next step of the amount chosen: a card method is charged on the terminal; any other
     * (cash) is counted as received.
     */
    public void openChargeFragment() {
        // A watcher still polling also routes to the card screen whatever method was picked, so a
        // polling card charge is not replaced by a cash entry.
        if (order.hasCard(task) || TransactionWatcher.isPolling(this)) {
            startChargeWithCard();
        } else {
            // The cash entry copies method, real value and total from the task's charge, and gets
            // a random UUID as its local transaction id, so each entry has its own id.
            Charge received = new Charge();
            received.setMethod(task.getCharge().getMethod());
            received.setRealValue(task.getCharge().getRealValue());
            received.setTotal(task.getCharge().getTotal());
            received.setLocalTransactionId(UUID.randomUUID().toString());
            ChargeStatePref.appendCharge(this, task.getId(), received);
            // The result is set before the success screen shows, so leaving from that screen still
            // returns RESULT_OK with the task and order.
            setResultSuccess();
            startSuccess();
        }
    }

    public void startChargeWithCard() {
        chargingWithCard = true;
        show(new ChargeWithCardFragment());
    }

    public void startSuccess() {
        chargingWithCard = false;
        show(new ChargeSuccessFragment());
    }

    public void startFail(String message) {
        chargingWithCard = false;
        show(ChargeFailFragment.newInstance(message));
    }

    public void startTimeout() {
        chargingWithCard = false;
        show(new ChargeTimeoutFragment());
    }

    public void startConfirmFinishCharge() {
        show(new ChargeConfirmFinishCharge());
    }

    public void startReportAlert() {
        show(new ChargeReportAlertFragment());
    }

    public void startReportList() {
        show(new ChargeReportListFragment());
    }

    /** The back row of the failure reasons returns to the choice between charging and reporting. */
    public void backNavigation() {
        startReportAlert();
    }

    public void onTransactionRollbackSuccess(Charge charge) {
        hideProgress();
        // Drops the undone charge from the task's stored charges; on failure only the progress is
        // hidden and the stored charges stay as they were.
        ChargeStatePref.removeCharge(this, task.getId(), charge);
    }

    public void onTransactionRollbackFailure() {
        hideProgress();
    }

    public void setInternalError(int error) {
        // addErrorLogs logs the value stored here rather than its own internalError argument, so
        // set it first for the log to hold the current code.
        task.getCharge().setInternalError(error);
    }

    public void setResultSuccess() {
        Intent data = new Intent();
        // The task carries its charge as edited on these screens; OrderRetailActivity reads only
        // the task back.
        data.putExtra("task", task);
        data.putExtra("order", order);
        setResult(RESULT_OK, data);
    }

    public HashMap<String, String> addChargeLogs(HashMap<String, String> logs) {
        return addChargeLogs(logs, null);
    }

    /** The charge being made, for the log of the order (url_log). */
    public HashMap<String, String> addChargeLogs(HashMap<String, String> logs, PaymentProvider provider) {
        // A null map is replaced by a new one; otherwise the given map is filled and returned. For
        // task 42 charged with method 2, task_id becomes "42", charge_method becomes "2", and
        // charge_method_label is the order's label for method 2.
        if (logs == null) {
            logs = new HashMap<>();
        }
        logs.put("task_id", String.valueOf(task.getId()));
        logs.put("charge_method", String.valueOf(task.getCharge().getMethod()));
        logs.put("charge_method_label", order.getPaymentMethodLabel(task.getCharge().getMethod()));
        logs.put("charge_total", String.valueOf(task.getCharge().getTotal()));
        logs.put("charge_value", String.valueOf(task.getCharge().getRealValue()));
        if (provider != null) {
            logs.put("provider", provider.getProviderName());
        }
        return logs;
    }

    /** A failed card charge: the provider's error and the app's internal error code. */
    public HashMap<String, String> addErrorLogs(HashMap<String, String> logs, PaymentProvider provider, int internalError,
                                                ErrorType errorType, int providerError) {
        // Unlike the charge-log method, logs must not be null here: put is called on it directly.
        logs.put("internal_error", String.valueOf(task.getCharge().getInternalError()));
        logs.put("error_type", String.valueOf(errorType));
        if (provider != null) {
            // The key comes from the provider, so each provider's error code lands under its own
            // name; with no provider the code is not logged.
            logs.put(provider.getProviderErrorLogPropertyName(), String.valueOf(providerError));
        }
        return logs;
    }

    /** A charge the driver reports as not made, with the reason chosen. */
    public HashMap<String, String> addErrorLogs(HashMap<String, String> logs, int chargeError) {
        logs.put("charge_error", String.valueOf(chargeError));
        return logs;
    }

    /**
     * The signature of a charge reported as not made: the task comes back with the reason chosen,
     * and goes back to the order screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful signature result with data ends the screen; a cancel leaves the driver
        // on the current step.
        if (requestCode == RequestSignatureActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Task signed = (Task) data.getSerializableExtra("task");
            // A result without a task keeps the current one, so the reason below always has a task
            // to land on.
            if (signed != null) {
                task = signed;
            }
            // A result without selected_report records 0 as the charge error.
            task.getCharge().setError(data.getIntExtra("selected_report", 0));
            setResultSuccess();
            finish();
        }
    }
}
