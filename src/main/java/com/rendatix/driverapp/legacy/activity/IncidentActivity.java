/*
 * Guides a driver through reporting a problem on a task: pick a root cause from a list that may
 * have nested levels, confirm it, send it, then wait for and show the response. Incident state
 * lives in a BaseIncidentController built from the order and task. Each state change is saved with
 * UserPref.saveCurrentOrder before a fragment transaction swaps the screen. onCreate defers
 * setupSupport until the background itinerary sync calls syncFinished, unless the order is already
 * synchronized. Two broadcast receivers react to connectivity alerts and to order cancellation or
 * deallocation; the latter closes the activity with RESULT_DEALLOCATE.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.background.ItinerarySyncListener;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.base.DeviceVibrator;
import com.rendatix.driverapp.legacy.base.SoundPlayer;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.fragment.IncidentListFragment;
import com.rendatix.driverapp.legacy.fragment.IncidentResponseFragment;
import com.rendatix.driverapp.legacy.fragment.IncidentWaitingFragment;
import com.rendatix.driverapp.legacy.incident.BaseIncidentController;
import com.rendatix.driverapp.legacy.incident.CreateIncidentListener;
import com.rendatix.driverapp.legacy.incident.IncidentController;
import com.rendatix.driverapp.legacy.incident.IncidentStateListener;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.DriverIncident;
import com.rendatix.driverapp.legacy.model.DriverIncidentRootCause;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class IncidentActivity extends BaseActivity implements ItinerarySyncListener {
    public static final int REQUEST_CODE = 1113;
    /**
     * Result returned when the order is cancelled or deallocated, or when self-deallocation
     * succeeds.
     */
    public static final int RESULT_DEALLOCATE = 2;
    /**
     * Result returned when creating the incident fails with HTTP status 400; the activity finishes
     * right after setting it.
     */
    public static final int RESULT_ERROR_400 = 3;
    /**
     * Optional Boolean extra. When it is true, setupSupport skips the list and creates the
     * geofence-block incident directly; when it is absent, it counts as false.
     */
    public static final String GEOFENCE_INCIDENT_EXTRA = "geofence_block";
    private static final String TAG = "IncidentActivity";
    /**
     * Back-stack depth at or below which the back key stops popping list levels.
     */
    private static final int ONE_FRAGMENT = 1;
    /**
     * True while the waiting or response screen is shown, so back cannot finish the activity;
     * showing the list sets it false again.
     */
    private boolean blockBack;
    private BaseIncidentController incidentController;
    /**
     * Checked before every fragment transaction so that late sync or HTTP callbacks don't commit
     * after onDestroy.
     */
    private boolean isDestroyed;

    private SoundPlayer soundPlayer = new SoundPlayer();

    /**
     * Shows the alert when an INTERNET alert arrives with status false and hides it when the
     * status is true; alerts with other actions are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Alert alert = (Alert) intent.getSerializableExtra("alert");
            if (alert != null) {
                if (alert.getAction().equals("com.rendatix.alert.INTERNET")) {
                    if (alert.getStatus()) {
                        hideAlert();
                    } else {
                        showAlert();
                    }
                }
            } else {
                Log.i(TAG, "* Broadcast receiver without alert object");
            }
        }
    };

    /**
     * Cancellation and deallocation both end the flow through setReportResolvedDeallocated, which
     * also copes with arriving before setupSupport has built the controller.
     */
    private BroadcastReceiver receiverCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "* Broadcast receiver order cancelled");
            if (intent.getAction() == null) {
                Log.w(TAG, "Received broadcast without action.");
                return;
            }

            if (intent.getAction().equals("com.rendatix.order.CANCELLED") ||
                    intent.getAction().equals("com.rendatix.order.DEALLOCATED")) {
                setReportResolvedDeallocated();
            }
        }
    };

    // Register broadcast for Internet connection
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.rendatix.alert.INTERNET");

            registerReceiver(receiver, intentFilter);
        }
    }

    // Unregister broadcast for Internet connection
    private void unregisterReceiver() {
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    // Register broadcast when order is cancelled
    private void registerReceiverCancel() {
        if (receiverCancel != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.rendatix.order.CANCELLED");
            intentFilter.addAction("com.rendatix.order.DEALLOCATED");
            registerReceiver(receiverCancel, intentFilter);
        }
    }

    // Unregister broadcast when order is cancelled
    private void unregisterReceiverCancel() {
        if (receiverCancel != null) {
            unregisterReceiver(receiverCancel);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        keepScreenOn();
        registerReceiver();
        registerReceiverCancel();
        // This progress is hidden at the end of setupSupport, which runs either right away or once
        // the sync finishes.
        showProgress("Inicializando, aguarde.");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // If the order is not synchronized yet, this activity is registered as the sync listener,
        // and syncFinished later runs setupSupport.
        if (MainApplication.backgroundController.isOrderSynchronized()) {
            setupSupport();
        } else {
            MainApplication.backgroundController.setItinerarySyncListener(this);
            MainApplication.backgroundController.startItinerarySync();
        }

        this.isDestroyed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
        // Unregisters both receivers registered in onCreate, so each registration has a matching
        // unregister.
        unregisterReceiver();
        unregisterReceiverCancel();

    }

    /**
     * Picks the order and task, checks them, builds the controller, then chooses the first screen.
     * It shows the waiting screen when a report is pending; otherwise it creates the geofence
     * incident or opens the root-cause list.
     */
    private void setupSupport() {
        Order order;
        Task task;

        // waiting screen already shown: resume with the saved order and its reported task
        if (getFragmentManager().findFragmentByTag(IncidentWaitingFragment.class.getSimpleName()) != null) {
            order = UserPref.getCurrentOrder(this);
            task = null;

            // Takes the first task on the current waypoint whose report is marked reported; if
            // none matches, task stays null and setup stops below.
            for (Task t : order.getCurrentWaypoint().getTasks()) {
                if (t.getReport().isReported()) {
                    task = t;
                    break;
                }
            }
        } else {
            order = getExtra("order");
            task = getExtra("task");
        }

        // Each missing piece is logged separately so the cause can be told apart; all of them are
        // then handled together below.
        if (order == null) {
            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(new NullPointerException("Order is null when trying to start IncidentActivity."));
        }

        if (task == null) {
            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(new NullPointerException("Task is null when trying to start IncidentActivity."));
        } else if (task.getReport() == null) {
            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(new NullPointerException("Task Report is null when trying to start IncidentActivity."));
        }

        // Missing order, task or report shows an error message and ends the activity instead of
        // going on.
        if (task == null || order == null || task.getReport() == null) {
            showMessage(getString(R.string.message_error_init_incident));
            finish();
            return;
        }

        boolean isGeofenceIncident = false;
        final Boolean geofenceBlock = (Boolean) getExtraNotMandatory(GEOFENCE_INCIDENT_EXTRA);
        if (geofenceBlock != null) {
            isGeofenceIncident = geofenceBlock;
        }

        incidentController = new IncidentController(order, task);

        // resume an incident already open on the order
        DriverIncident driverIncident = incidentController.getOrder().getCurrentDriverIncident();
        // An incident already open on the order is marked reported, saved and moved to the waiting
        // screen. A failure here is only logged.
        if (driverIncident != null) {
            try {
                setReportSuccess(String.valueOf(driverIncident.getId()), driverIncident.getRootCause().getLabel(), isGeofenceIncident);
            } catch (Exception e) {
                Crashlytics crashlytics = Crashlytics.getInstance();
                crashlytics.core.logException(e);
            }
        }

        // Goes to waiting when the task is reported, or when an incident exists whose status is
        // not "resolved", compared ignoring case.
        if (incidentController.isTaskReported() || ((driverIncident != null) && (driverIncident.getStatus().compareToIgnoreCase("resolved") != 0))) {
            if (incidentController instanceof IncidentController && driverIncident != null) {
                incidentController.reportTask(String.valueOf(driverIncident.getId()), driverIncident.getRootCause().getLabel(), isGeofenceIncident);
            }
            startReportWaiting();
        } else {
            if (isGeofenceIncident) {
                // Whether the waypoint is still before check-in decides which geofence-block root
                // cause is sent.
                boolean isCheckinIncident = incidentController.getOrder().getCurrentWaypoint().isBeforeCheckIn();
                createIncident(incidentController.getOrder().getPossibleRootCausesForDriverIncident().getGeofenceBlockRootCause(isCheckinIncident), true);
            } else {
                startReportList(getRootCauses(), null);
            }
        }
        hideProgress();
    }

    /**
     * Shows a yes/no dialog that cannot be cancelled. Yes runs the cause's incident action if it
     * has one and otherwise creates the incident. The builder's callbacks must return a value,
     * hence the returned null.
     */
    public void confirmOption(final DriverIncidentRootCause driverIncidentRootCause) {
        ElkeDialogBuilder builder = new ElkeDialogBuilder(this);
        builder.setDescription(driverIncidentRootCause.getLabel());
        builder.setTitle(R.string.dialog_title_confirm_option);
        builder.setNeutralButton(R.string.dialog_button_no, di -> {
            di.dismiss();
            return null;
        });
        builder.setPositiveButton(R.string.dialog_button_yes, di -> {
            if (driverIncidentRootCause.hasIncidentAction()) {
                performIncidentAction(driverIncidentRootCause);
            } else {
                createIncident(driverIncidentRootCause, false);
            }
            di.dismiss();
            return null;
        });
        builder.beforeShow(dialog -> {
            dialog.setCancelable(false);
            return null;
        });
        builder.show();
    }

    /**
     * Pushes one more list level holding the cause's sub-causes, so back pops to the parent list.
     */
    public void openSubLevel(DriverIncidentRootCause driverIncidentRootCause) {
        startReportList(driverIncidentRootCause.getSubAcks(), driverIncidentRootCause.getSubtitle());
    }

    /**
     * On success, the "incident" object in the response is parsed with Gson, stored in the
     * controller and passed to setReportSuccess. On error, the UI work is posted to the main
     * thread. Status 400 finishes with RESULT_ERROR_400; any other status is logged and shows a
     * retry dialog unless the activity is already finishing.
     */
    public void createIncident(final DriverIncidentRootCause driverIncidentRootCause, final boolean isGeofenceIncident) {
        final String report = driverIncidentRootCause.getLabel();
        showProgress(getString(R.string.message_sending_report, report));
        incidentController.createIncident(this, driverIncidentRootCause, new CreateIncidentListener() {
            @Override
            public void createIncidentSuccess(int statusCode, byte[] responseBytes) {
                Log.i(TAG, "createRequest onSuccess");
                try {
                    // The body is expected to hold an "incident" object; any decoding or parsing
                    // failure is only logged.
                    String responseString = new String(responseBytes, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString).getJSONObject("incident");
                    DriverIncident di = MainApplication.gson.fromJson(jsonObject.toString(), DriverIncident.class);
                    incidentController.setIncident(di);
                    String reportId = String.valueOf(di.getId());
                    setReportSuccess(reportId, report, isGeofenceIncident);
                    hideProgress();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    Crashlytics crashlytics = Crashlytics.getInstance();
                    crashlytics.core.logException(e);
                }
            }

            @Override
            public void createIncidentError(final int statusCode, final byte[] responseBytes) {
                IncidentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d(TAG, "is finishing? " + IncidentActivity.this.isFinishing());
                        hideProgress();
                        try {
                            String responseString = "";
                            // A null or empty body leaves an empty response string in the log
                            // message.
                            if (responseBytes != null && responseBytes.length > 0) {
                                responseString = new String(responseBytes, "UTF-8");
                            }
                            String errorMessage = "IncidentController create incidentController error.\nStatus: " + statusCode + "\nResponse: " + responseString;
                            Log.e(TAG, errorMessage);
                            if (statusCode == 400) {
                                setResult(IncidentActivity.RESULT_ERROR_400);
                                finish();
                            } else {
                                Crashlytics crashlytics = Crashlytics.getInstance();
                                crashlytics.core.logException(new Exception(errorMessage));
                                if (!IncidentActivity.this.isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(IncidentActivity.this);
                                    builder.setTitle("Erro").setMessage("Erro ao abrir o incidente. Por favor, tente novamente.").setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    Log.w(TAG, "IncidentActivity is finishing. Will not try to create a dialog.");
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics crashlytics = Crashlytics.getInstance();
                            crashlytics.core.logException(e);
                        }

                    }
                });
            }
        });
    }

    /**
     * Marks the task reported with the incident id and label, then saves the order. A later start
     * that finds the waiting fragment can then resume from the saved order in setupSupport.
     * Finally the waiting screen is shown.
     */
    public void setReportSuccess(String reportId, String report, boolean isGeofenceIncident) {
        incidentController.reportTask(reportId, report, isGeofenceIncident);
        UserPref.saveCurrentOrder(this, incidentController.getOrder());
        startReportWaiting();
    }

    /**
     * Clears the task's report, saves the order and switches to the response screen.
     */
    public void setReportResponse() {
        incidentController.removeTaskReport();
        UserPref.saveCurrentOrder(this, incidentController.getOrder());
        startReportResponse();
    }

    /**
     * Clears the current incident, saves the order and returns RESULT_OK carrying the task.
     */
    public void setReportReset() {
        // set not reported but not required activity again
        incidentController.setSkippableReport();
        incidentController.getOrder().setCurrentDriverIncident(null);
        UserPref.saveCurrentOrder(this, incidentController.getOrder());
        setResultSuccess();
        finish();
    }

    public void setReportResolvedDeallocated() {
        // The controller is null if cancellation arrives before setup; the result is still set and
        // the activity finishes.
        if (incidentController != null) {
            incidentController.setSkippableReport();
            incidentController.getOrder().setCurrentDriverIncident(null);
            UserPref.saveCurrentOrder(this, incidentController.getOrder());
        }
        setResult(RESULT_DEALLOCATE);
        finish();
    }

    public void setResultSuccess() {
        Bundle bundle = new Bundle();
        // The caller reads the updated task from the "task" extra.
        bundle.putSerializable("task", incidentController.getTask());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    public void setReportResolved() {
        incidentController.setReportResolved(this);
    }

    public void checkReportStatus() {
        incidentController.checkReportStatus(this);
    }

    //----------------------------- ACCESSORS ------------------------------------//

    public void setIncidentListener(IncidentStateListener incidentListener) {
        incidentController.setIncidentStateListener(incidentListener);
    }

    public boolean isGeofenceIncident() {
        return incidentController.getTask().getReport().isGeofenceIncident();
    }

    public boolean isIncidentReported() {
        return incidentController.getTask().getReport().isReported();
    }

    public void setIncidentReported(boolean reported) {
        incidentController.getTask().getReport().setReported(reported);
    }

    public String getIncidentResponse() {
        return incidentController.getTask().getReport().getResponse();
    }

    public void setIncidentResponse(String response) {
        incidentController.getTask().getReport().setResponse(response);
    }

    public String getReportString() {
        return incidentController.getTask().getReport().getReport();
    }

    public String getReportId() {
        return incidentController.getTask().getReport().getReportId();
    }

    public void showAddress() {
        showAddress(incidentController.getOrder(), incidentController.getOrder().getCurrentWaypoint());
    }

    public DriverIncident getIncident() {
        return incidentController.getIncident();
    }

    public List<DriverIncidentRootCause> getRootCauses() {
        // A current point status of 0 is passed as pending, which selects the set of root causes
        // that is offered.
        boolean pending = (incidentController.getOrder().getCurrentWaypoint().getCurrentPointStatus() == 0);
        return incidentController.getOrder().getPossibleRootCausesForDriverIncident().getRootCauses(pending);
    }
    //----------------------------- ACCESSORS ------------------------------------//


    //----------------------------- FRAGMENT TRANSACTIONS ------------------------------------//
    private void reportActivityStateException() {
        Log.e(TAG, "Activity has already been destroyed, can't commit a FragmentTransaction.");
    }

    /**
     * Adds the list instead of replacing it and puts it on the back stack, so nested levels pile
     * up and back pops them one at a time. commitAllowingStateLoss lets this run from async
     * callbacks after state has been saved.
     */
    public void startReportList(List<DriverIncidentRootCause> driverIncidentRootCauses, String subtitle) {
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        IncidentListFragment reportListFragment = new IncidentListFragment();
        reportListFragment.setDriverIncidentRootCauses(driverIncidentRootCauses);
        if (subtitle != null)
            reportListFragment.setTitle(subtitle);

        ft.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit
        );
        ft.add(R.id.content, reportListFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

        blockBack = false;
    }

    public void startReportWaiting() {
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Replaces the content without a back-stack entry and tags it by class simple name;
        // setupSupport looks for that tag to tell that a report is already waiting.
        ft.replace(R.id.content, new IncidentWaitingFragment(), IncidentWaitingFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();

        blockBack = true;
    }

    /**
     * Replaces the content with the response screen, with no back-stack entry, and blocks back.
     */
    public void startReportResponse() {
        if (isDestroyed) {
            reportActivityStateException();
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.content, new IncidentResponseFragment());
        ft.commitAllowingStateLoss();

        blockBack = true;
    }
    //----------------------------- FRAGMENT TRANSACTIONS ------------------------------------//


    @Override
    public void onBackPressed() {
        // With the root list plus one sub-level the count is 2, so back pops one level. At a count
        // of 1 or less, back finishes only when it is not blocked.
        int backStackCount = getFragmentManager().getBackStackEntryCount();

        if (backStackCount > ONE_FRAGMENT) {
            getFragmentManager().popBackStack();
        } else if (!blockBack) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's home button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return false;
        }
        return false;
    }

    private void performIncidentAction(DriverIncidentRootCause driverIncidentRootCause) {
        // Only the self-deallocate ticket action, matched ignoring case, is handled specially; any
        // other action creates the incident as usual.
        if (driverIncidentRootCause.getTicketAction().compareToIgnoreCase("ticket_action_self_deallocate") == 0) {
            selfDeallocateIncidentAction(driverIncidentRootCause);
        } else {
            // only known action is self deallocate
            createIncident(driverIncidentRootCause, false);
        }
    }

    /**
     * Posts the cause label to the order's self-deallocation URL. A true "status" in the response
     * finishes with RESULT_DEALLOCATE. A false or missing status, or an HTTP failure, falls back
     * to createIncident. onFinish hides the progress in every case.
     */
    private void selfDeallocateIncidentAction(final DriverIncidentRootCause driverIncidentRootCause) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("reason_label", driverIncidentRootCause.getLabel());
        } catch (Exception e) {
            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(e);
        }

        showProgress();
        String url = getString(R.string.url_self_deallocate, incidentController.getOrder().getId());
        RendatixRestClient.post(this, url, jObj.toString(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                try {
                    String responseString = new String(responseBytes);
                    JSONObject jsonObject = new JSONObject(responseString);
                    boolean jobDone = jsonObject.optBoolean("status");
                    if (jobDone) {
                        setResult(RESULT_DEALLOCATE);
                        finish();
                    } else {
                        createIncident(driverIncidentRootCause, false);
                    }
                } catch (Exception e) {
                    Crashlytics crashlytics = Crashlytics.getInstance();
                    crashlytics.core.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                createIncident(driverIncidentRootCause, false);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds one fixed entry to the saved state before the superclass stores its own.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void syncProgressUpdate(int progress) {
        // not interested in partial updates
    }

    /**
     * Runs the setup that onCreate deferred until the itinerary sync finished.
     */
    @Override
    public void syncFinished() {
        setupSupport();
    }

    /**
     * Stops vibration and the sound played through the shared SoundPlayer that getSoundPlayer
     * exposes.
     */
    public void stopSoundAndVibration() {
        DeviceVibrator.off(this);
        soundPlayer.stopSound();
    }

    public SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }
}
