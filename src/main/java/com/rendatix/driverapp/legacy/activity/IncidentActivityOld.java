/*
 * Runs the legacy incident flow for one order's task. onCreate reads the order and task extras and
 * builds a controller. It then resumes the current incident, creates a geofence incident on its
 * own, or shows a list of root causes for the driver to pick. A confirmed cause either tries
 * self-deallocation or creates an incident on the server, and the returned incident decides
 * whether the phone screen or the waiting screen opens. Results from those screens become this
 * activity's result codes before it finishes. Two receivers, registered in onCreate and removed in
 * onDestroy, toggle a connectivity alert and close the screen when the order is cancelled or
 * deallocated.
 */
package com.rendatix.driverapp.legacy.activity;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents;
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;
import com.rendatix.driver.incident.data.model.OrderSummaryInfo;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.background.ItinerarySyncListener;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.base.DeviceVibrator;
import com.rendatix.driverapp.legacy.base.SoundPlayer;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.fragment.IncidentListFragment;
import com.rendatix.driverapp.legacy.fragment.IncidentResponseFragment;
import com.rendatix.driverapp.legacy.incident.BaseIncidentController;
import com.rendatix.driverapp.legacy.incident.CreateIncidentListener;
import com.rendatix.driverapp.legacy.incident.IncidentController;
import com.rendatix.driverapp.legacy.incident.IncidentStateListener;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.DriverIncident;
import com.rendatix.driverapp.legacy.model.DriverIncidentRootCause;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Report;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements ItinerarySyncListener so that a finished sync runs the whole setup again through
 * syncFinished.
 */
public class IncidentActivityOld extends BaseActivity implements ItinerarySyncListener {

    /**
     * Filled through the members injector when AndroidInjection.inject runs in onCreate.
     */
    @Inject
    FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper;
    public static final String TAG = IncidentActivityOld.class.getSimpleName();
    /**
     * Threshold for onBackPressed: back pops a fragment only when the back stack holds more than
     * this many entries.
     */
    private static final int ONE_FRAGMENT = 1;
    public static final String GEOFENCE_INCIDENT_EXTRA = "geofence_block";
    public static final int REQUEST_CODE = 1113;
    public static final int REQUEST_CODE_PHONE_RESOLUTION = 1115;
    /**
     * Result codes handed to the caller: RESULT_DEALLOCATE on cancellation, deallocation or
     * successful self-deallocation; RESULT_ERROR_400 when incident creation answers 400; the phone
     * codes after the phone screen returns.
     */
    public static final int RESULT_DEALLOCATE = 2;
    public static final int RESULT_ERROR_400 = 3;
    public static final int RESULT_PHONE_WITH_CX = 997;
    public static final int RESULT_PHONE_SUCCESS = 999;
    public static final int RESULT_PHONE_CANCELED = 998;

    /**
     * Built in setupSupport; nearly every public method here dereferences it, so they rely on
     * setup having passed its extra checks.
     */
    private BaseIncidentController incidentController;
    /**
     * True after the response fragment replaces the content, false after a list is added; while
     * true with at most one back-stack entry, back does nothing.
     */
    private boolean blockBack;
    private SoundPlayer soundPlayer = new SoundPlayer();

    /**
     * Set in onDestroy; guards the fragment transactions and the launch of the waiting screen.
     */
    private boolean isDestroyed;
    private int orderId;
    /**
     * The same bundle and intent are reused by every setResult call, so extras put earlier, such
     * as "activitytName", stay in later results.
     */
    Bundle bundle = new Bundle();
    Intent intent = new Intent();

    /**
     * Reacts only to an Alert extra whose action is the internet alert: status true hides the
     * alert, false shows it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Alert alert = (Alert) intent.getSerializableExtra("alert");
            if (alert != null) {
                if (!alert.getAction().equals("com.rendatix.alert.INTERNET")) {
                    return;
                }
                if (alert.getStatus()) {
                    hideAlert();
                } else {
                    showAlert();
                }
            } else {
                Log.i(TAG, "* Broadcast receiver without alert object");
            }
        }
    };

    /**
     * Registers for the internet alert action only; onDestroy pairs it with unregisterReceiver.
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.alert.INTERNET");
            registerReceiver(receiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Either the cancellation or the deallocation action ends the screen through
     * setReportResolvedDeallocated, which returns RESULT_DEALLOCATE.
     */
    private BroadcastReceiver receiverCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "* Broadcast receiver order cancelled");
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals("com.rendatix.order.CANCELLED") || action.equals("com.rendatix.order.DEALLOCATED")) {
                    setReportResolvedDeallocated();
                }
            } else {
                Log.w(TAG, "Received broadcast without action.");
            }
        }
    };

    private void registerReceiverCancel() {
        if (receiverCancel != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.order.CANCELLED");
            filter.addAction("com.rendatix.order.DEALLOCATED");
            registerReceiver(receiverCancel, filter);
        }
    }

    private void unregisterReceiverCancel() {
        if (receiverCancel != null)
            unregisterReceiver(receiverCancel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes after setContentView but before setupSupport, which may finish the
        // activity at once; the receivers registered here are still removed in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        AndroidInjection.inject(this);
        keepScreenOn();
        registerReceiver();
        registerReceiverCancel();

        // The success paths of setupSupport hide this progress; createIncident shows its own
        // message while the request runs.
        showProgress("Inicializando, aguarde.");
        Toolbar toolbar = findViewById(com.rendatix.driver.base.R.id.toolbar);
        setSupportActionBar(toolbar);

        setupSupport();

        this.isDestroyed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
        unregisterReceiver();
        unregisterReceiverCancel();
    }

    /**
     * Routes an incident by workflow type. Phone workflow opens the phone screen.
     * Phone-with-customer workflow opens it too, unless self-help has expired, in which case the
     * waiting screen opens. Any other type goes to the waiting screen. The report id is the
     * incident id as text and the report text is the root cause label.
     */
    private void openDriverIncidentWorkflow(DriverIncident driverIncident, boolean isGeofenceIncident) {
        // Without an incident, fall back to the task's existing report
        if (driverIncident == null) {
            showDriverIncidentResolution(isGeofenceIncident);
            return;
        }

        final String reportId = String.valueOf(driverIncident.getId());
        final String reportString = driverIncident.getRootCause().getLabel();
        final DriverIncidentWorkflow driverIncidentWorkflow = driverIncident.getWorkflow();

        if (driverIncident.isUsingPhoneWorkflow()) {
            openPhoneIncidentWorkflow(reportId, reportString, driverIncidentWorkflow);
        } else if (driverIncident.isUsingPhoneWithCxWorkflow()) {
            // The expiry flag is set in onActivityResult when the phone screen returns 901, so the
            // second pass through here goes to the waiting screen.
            if (driverIncident.getWorkflow().getConfig().isSelfHelpExpired()) {
                setReportSuccess(reportId, reportString, isGeofenceIncident);
            } else {
                openPhoneIncidentWorkflow(reportId, reportString, driverIncidentWorkflow);
            }
        } else {
            setReportSuccess(reportId, reportString, isGeofenceIncident);
        }
    }

    /**
     * Uses the id and text already stored in the task's Report rather than an incident.
     */
    public void showDriverIncidentResolution(boolean isGeofenceIncident) {
        final Report report = incidentController.getTask().getReport();
        setReportSuccess(report.getReportId(), report.getReport(), isGeofenceIncident);
    }

    /**
     * Each missing extra is logged on its own line, then a single message is shown and the
     * activity finishes. Order of choice: an existing task report or current incident wins, then
     * the geofence flag, then the root cause list.
     */
    private void setupSupport() {
        final Order order = getExtra("order");
        final Task task = getExtra("task");

        if (order == null) {
            Timber.e(new NullPointerException("Order is null when trying to start IncidentActivity."));
        }

        if (task == null) {
            Timber.e(new NullPointerException("Task is null when trying to start IncidentActivity."));
        } else if (task.getReport() == null) {
            Timber.e(new NullPointerException("Task Report is null when trying to start IncidentActivity."));
        }

        if (task == null || order == null || task.getReport() == null) {
            showMessage(getString(R.string.message_error_init_incident));
            finish();
            return;
        }

        orderId = order.getId();

        // Same key as GEOFENCE_INCIDENT_EXTRA; an absent extra counts as false.
        Boolean isGeofenceIncidentNullable = getExtraNotMandatory("geofence_block");
        boolean isGeofenceIncident = false;
        if (isGeofenceIncidentNullable != null)
            isGeofenceIncident = isGeofenceIncidentNullable;

        incidentController = new IncidentController(order, task);
        DriverIncident currentOrderDriverIncident = incidentController.getOrder().getCurrentDriverIncident();

        // Example: the geofence extra is true but the task is already reported, so the existing
        // workflow resumes and no new incident is created.
        if (incidentController.isTaskReported() || currentOrderDriverIncident != null) {
            openDriverIncidentWorkflow(currentOrderDriverIncident, isGeofenceIncident);
        } else if (isGeofenceIncident) {

            // Check if it's during check-in or check-out
            boolean isCheckIn = incidentController.getOrder().getCurrentWaypoint().isBeforeCheckIn();
            DriverIncidentRootCause driverIncidentRootCause =
                    incidentController.getOrder().getPossibleRootCausesForDriverIncident()
                            .getGeofenceBlockRootCause(isCheckIn);

            // The default check-in cause replaces only a keyless cause during check-in; at
            // check-out a keyless cause is sent as it is.
            if (isCheckIn && driverIncidentRootCause.getKey() == null) {
                // On check-in without a keyed root cause, use the default check-in incident
                driverIncidentRootCause = DriverIncidentRootCause.createIncidentOnCheckIn();
            }

            // Passes true so the geofence flag reaches setReportSuccess once the server answers.
            createIncident(driverIncidentRootCause, true);

            // No geofence incident and nothing reported yet: show the report list
        } else {
            startReportList(getRootCauses(), null);
        }

        hideProgress();
    }

    /**
     * Shows a non-cancelable yes/no dialog with the cause label. Yes records the confirm event and
     * either runs the cause's action or creates an incident. No records the cancel event and only
     * dismisses.
     */
    public void confirmOption(final DriverIncidentRootCause driverIncidentRootCause) {
        ElkeDialogBuilder dialog = new ElkeDialogBuilder(this);
        dialog.setDescription(driverIncidentRootCause.getLabel());
        dialog.setTitle(R.string.dialog_title_confirm_option);
        dialog.setNeutralButton(R.string.dialog_button_no, d -> {
            AnalyticsFacade.INSTANCE.trackEvent(IncidentAnalyticsEvents.CANCEL_INCIDENT_OPENING, builder -> null);
            d.dismiss();
            return null;
        });

        dialog.setPositiveButton(R.string.dialog_button_yes, d -> {
            AnalyticsFacade.INSTANCE.trackEvent(IncidentAnalyticsEvents.CONFIRM_INCIDENT_OPENING, builder -> null);
            // performIncidentAction singles out self-deallocation; every other action still ends
            // in createIncident.
            if (driverIncidentRootCause.hasIncidentAction()) {
                performIncidentAction(driverIncidentRootCause);
            } else {
                createIncident(driverIncidentRootCause, false);
            }
            d.dismiss();
            return null;
        });

        dialog.beforeShow(d -> {
            d.setCancelable(false);
            return null;
        });

        dialog.show();
    }

    /**
     * Each nested level adds its own back-stack entry, so back returns to the parent list.
     */
    public void openSubLevel(DriverIncidentRootCause option) {
        startReportList(option.getSubAcks(), option.getSubtitle());
    }

    /**
     * The root cause type comes from arrival time. On success the UTF-8 body is parsed, its
     * "incident" object is decoded with the app's Gson, stored on the controller, and routed
     * through openDriverIncidentWorkflow.
     */
    public void createIncident(DriverIncidentRootCause driverIncidentRootCause, final boolean isGeofenceIncident) {
        showProgress(getString(R.string.message_sending_report, driverIncidentRootCause.getLabel()));

        final String rootCauseType = getRootCauseType();
        incidentController.createIncident(this, driverIncidentRootCause, rootCauseType, new CreateIncidentListener() {
            @Override
            public void createIncidentSuccess(int statusCode, byte[] responseBody) {
                try {
                    String serverResponse = new String(responseBody, "UTF-8");
                    JSONObject response = new JSONObject(serverResponse);

                    DriverIncident driverIncidentFromResponse = MainApplication.gson.fromJson(response.getJSONObject("incident").toString(), DriverIncident.class);
                    incidentController.setIncident(driverIncidentFromResponse);
                    openDriverIncidentWorkflow(driverIncidentFromResponse, isGeofenceIncident);
                    hideProgress();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    Timber.e(e);
                }
            }

            @Override
            public void createIncidentError(final int statusCode, final byte[] responseBody) {
                // The error path posts to the UI thread before it touches the progress view, the
                // result or a dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "is finishing? " + isFinishing());
                        hideProgress();
                        try {
                            String response = "";
                            if (responseBody != null && responseBody.length > 0) {
                                response = new String(responseBody, "UTF-8");
                            }
                            String errorMessage = "IncidentController create incidentController error.\nStatus: " + statusCode + "\nResponse: " + response;
                            Log.e(TAG, errorMessage);

                            // A 400 ends the screen with RESULT_ERROR_400. Any other status is
                            // sent to Timber and shown as a retry dialog, and the driver stays on
                            // the list.
                            if (statusCode == 400) {
                                bundle.putSerializable("activitytName", TAG);
                                intent.putExtras(bundle);
                                setResult(RESULT_ERROR_400, intent);
                                finish();
                            } else {
                                Timber.e(new Exception(errorMessage));

                                // Skips building a dialog on an activity that is already
                                // finishing.
                                if (!isFinishing()) {
                                    new AlertDialog.Builder(IncidentActivityOld.this)
                                            .setTitle("Erro")
                                            .setMessage("Erro ao abrir o incidente. Por favor, tente novamente.")
                                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                } else {
                                    Log.w(TAG, "IncidentActivity is finishing. Will not try to create a dialog.");
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Marks the task reported, persists the order so the report survives, then opens the waiting
     * screen.
     */
    public void setReportSuccess(String reportId, String reportString, boolean geofenceBlock) {
        incidentController.reportTask(reportId, reportString, geofenceBlock);
        UserPref.saveCurrentOrder(IncidentActivityOld.this, this.incidentController.getOrder());
        startReportWaiting();
    }

    /**
     * The geofence flag is always false here. The order is saved before the phone screen starts,
     * and its result comes back in onActivityResult under REQUEST_CODE_PHONE_RESOLUTION.
     */
    private void openPhoneIncidentWorkflow(String reportId, String reportString, DriverIncidentWorkflow driverIncidentWorkflow) {
        incidentController.reportTask(reportId, reportString, false);

        final Order order = incidentController.getOrder();
        UserPref.saveCurrentOrder(this, order);
        final OrderSummaryInfo orderSummaryInfo = order.getOrderSummaryInfo();
        startActivityForResult(IncidentPhoneActivity.Companion.newIntent(this, reportId, orderSummaryInfo, driverIncidentWorkflow), REQUEST_CODE_PHONE_RESOLUTION);
    }

    /**
     * Removes the task's report, persists the order, then swaps in the response fragment.
     */
    public void setReportResponse() {
        incidentController.removeTaskReport();
        UserPref.saveCurrentOrder(IncidentActivityOld.this, this.incidentController.getOrder());
        startReportResponse();
    }

    /**
     * Makes the report skippable and clears the current incident, then persists the order.
     * onActivityResult calls this for every result except 901 from the phone screen.
     */
    public void setReportReset() {
        incidentController.setSkippableReport();
        incidentController.getOrder().setCurrentDriverIncident(null);
        UserPref.saveCurrentOrder(IncidentActivityOld.this, this.incidentController.getOrder());
    }

    /**
     * Same reset as setReportReset, followed by finishing with RESULT_DEALLOCATE.
     */
    public void setReportResolvedDeallocated() {
        incidentController.setSkippableReport();
        incidentController.getOrder().setCurrentDriverIncident(null);
        UserPref.saveCurrentOrder(IncidentActivityOld.this, this.incidentController.getOrder());

        bundle.putSerializable("activitytName", TAG);
        intent.putExtras(bundle);
        setResult(RESULT_DEALLOCATE, intent);
        finish();
    }

    /**
     * The updated task is included in the result.
     */
    public void setResultSuccess(int resultCode) {
        // Only sets the result; callers finish the activity themselves.
        bundle.putSerializable("task", incidentController.getTask());
        bundle.putSerializable("activitytName", TAG);
        intent.putExtras(bundle);
        setResult(resultCode, intent);
    }

    public void setReportResolved() {
        incidentController.setReportResolved(this);
    }

    public void checkReportStatus() {
        incidentController.checkReportStatus(this);
    }

    public void setIncidentListener(IncidentStateListener listener) {
        this.incidentController.setIncidentStateListener(listener);
    }

    /**
     * These accessors read and write the Report held by the controller's task.
     */
    public boolean isGeofenceIncident() {
        return this.incidentController.getTask().getReport().isGeofenceIncident();
    }

    public boolean isIncidentReported() {
        return this.incidentController.getTask().getReport().isReported();
    }

    public void setIncidentReported(boolean status) {
        this.incidentController.getTask().getReport().setReported(status);
    }

    public String getIncidentResponse() {
        return this.incidentController.getTask().getReport().getResponse();
    }

    public void setIncidentResponse(String reponse) {
        this.incidentController.getTask().getReport().setResponse(reponse);
    }

    public String getReportString() {
        return this.incidentController.getTask().getReport().getReport();
    }

    public String getReportId() {
        return this.incidentController.getTask().getReport().getReportId();
    }

    public void showAddress() {
        showAddress(incidentController.getOrder(), incidentController.getOrder().getCurrentWaypoint());
    }

    public DriverIncident getIncident() {
        return this.incidentController.getIncident();
    }

    /**
     * A current point status of 0 counts as before check-in. Example: status 0 asks for the
     * check-in list, and any other value asks for the other list.
     */
    public List<DriverIncidentRootCause> getRootCauses() {
        boolean isBeforeCheckIn = incidentController.getOrder().getCurrentWaypoint().getCurrentPointStatus() == 0;
        return incidentController.getOrder().getPossibleRootCausesForDriverIncident().getRootCauses(isBeforeCheckIn);
    }

    /**
     * Tests arrival time rather than point status: arrivedAt 0 gives "check-in", and any positive
     * value gives "check-out".
     */
    public String getRootCauseType() {
        if (incidentController.getOrder().getCurrentWaypoint().getArrivedAt() > 0L) {
            return "check-out";
        }
        return "check-in";
    }

    private void reportActivityStateException() {
        Log.e(TAG, "Activity has already been destroyed, can't commit a FragmentTransaction.");
    }

    /**
     * Adds the list over the content instead of replacing it and records a back-stack entry. The
     * first list leaves one entry, so back finishes; a sub-level makes two, so back pops.
     */
    public void startReportList(List<DriverIncidentRootCause> rootCauses, String title) {
        // Prevent a crash resulting from transaction.commitAllowingStateLoss() throwing an IllegalStateException
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        IncidentListFragment fragment = new IncidentListFragment();
        fragment.setDriverIncidentRootCauses(rootCauses);

        if (title != null)
            fragment.setTitle(title);

        transaction.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit);
        transaction.add(R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        // Re-enables back, which an earlier response fragment may have blocked.
        blockBack = false;
    }

    public void startReportWaiting() {
        // Don't start the waiting screen from a destroyed activity
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }

        // The waiting screen returns through onActivityResult under IncidentActivity.REQUEST_CODE.
        startActivityForResult(
                IncidentActivity.Companion.newIntent(this),
                IncidentActivity.REQUEST_CODE);
    }

    public void startReportResponse() {
        // Prevent a crash resulting from transaction.commitAllowingStateLoss() throwing an IllegalStateException
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }

        // Replaces the content without a back-stack entry and blocks back. Example: over the first
        // list the stack stays at one entry, so back does nothing.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        IncidentResponseFragment fragment = new IncidentResponseFragment();
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
        blockBack = true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so with one entry or fewer the only exit is finish, and only while
        // back is not blocked.
        if (getFragmentManager().getBackStackEntryCount() > ONE_FRAGMENT) {
            getFragmentManager().popBackStack();
        } else if (!blockBack) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling the home button.
        return false;
    }

    private void performIncidentAction(DriverIncidentRootCause driverIncidentRootCause) {
        // Matches the self-deallocate action case-insensitively; any other action falls back to a
        // normal incident.
        if (driverIncidentRootCause.getTicketAction().compareToIgnoreCase("ticket_action_self_deallocate") == 0) {
            selfDeallocateIncidentAction(driverIncidentRootCause);
        } else {
            createIncident(driverIncidentRootCause, false);
        }
    }

    /**
     * Call the self deallocate API route
     */
    private void selfDeallocateIncidentAction(DriverIncidentRootCause driverIncidentRootCause) {
        // If putting the label fails, an empty payload is still posted.
        JSONObject selfDeallocateRequestPayload = new JSONObject();

        try {
            selfDeallocateRequestPayload.put("reason_label", driverIncidentRootCause.getLabel());
        } catch (Exception e) {
            Timber.e(e);
        }

        showProgress();
        // The URL carries the order id. A true "status" finishes with RESULT_DEALLOCATE. A false
        // or missing status, or any failure, creates a normal incident instead, and onFinish hides
        // the progress in every case.
        RendatixRestClient.post(this, getString(R.string.url_self_deallocate, incidentController.getOrder().getId()), selfDeallocateRequestPayload.toString(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    JSONObject serverResponse = new JSONObject(new String(response));
                    // optBoolean yields false when the key is missing or not a boolean.
                    boolean deallocated = serverResponse.optBoolean("status");
                    if (deallocated) {
                        bundle.putSerializable("activitytName", TAG);
                        intent.putExtras(bundle);
                        setResult(RESULT_DEALLOCATE, intent);
                        finish();
                    } else {
                        createIncident(driverIncidentRootCause, false);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                createIncident(driverIncidentRootCause, false);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 901 from the phone screen marks self-help expired and routes again without
        // resetting. With a phone-with-customer workflow this now reaches the waiting screen.
        if (requestCode == REQUEST_CODE_PHONE_RESOLUTION && resultCode == 901) {
            DriverIncident driverIncident = incidentController.getOrder().getCurrentDriverIncident();
            driverIncident.getWorkflow().getConfig().setSelfHelpExpired(true);
            openDriverIncidentWorkflow(driverIncident, false);
            return;
        }

        // The reset runs before the result is built, so the task put into the result already
        // carries the skippable report.
        setReportReset();
        bundle.putSerializable("activitytName", TAG);
        intent.putExtras(bundle);
        // Waiting screen OK gives RESULT_OK with the task. Phone OK gives RESULT_PHONE_SUCCESS
        // with the task. Phone cancel gives RESULT_PHONE_CANCELED. Anything else gives
        // RESULT_CANCELED. Every branch finishes.
        if (requestCode == IncidentActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResultSuccess(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_CODE_PHONE_RESOLUTION && resultCode == RESULT_OK) {
            setResultSuccess(RESULT_PHONE_SUCCESS);
            finish();
        } else if (requestCode == REQUEST_CODE_PHONE_RESOLUTION && resultCode == RESULT_CANCELED) {
            setResult(RESULT_PHONE_CANCELED, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void syncProgressUpdate(int percentageCompleted) {
    }

    @Override
    public void syncFinished() {
        // Runs setup again from the same intent extras, which replaces the controller and may open
        // a new screen or list.
        setupSupport();
    }

    /**
     * Stops the device vibration and the sound from the same player that getSoundPlayer hands out.
     */
    public void stopSoundAndVibration() {
        DeviceVibrator.off(this);
        soundPlayer.stopSound();
    }

    public SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }
}
