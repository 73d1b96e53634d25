/*
 * Base screen for working one stored order: it loads the current order from UserPref, keeps it in
 * step with the server and with app broadcasts, records check-ins and check-outs, and reacts to
 * cancellation, deallocation and geofence exits with dialogs, alerts or automatic check-out. The
 * `order` field is the shared state. Broadcast handlers, server refreshes, incident results and
 * check-ins read or replace it, and changes are written back through UserPref.saveCurrentOrder.
 * `on` blocks merges once the activity is destroyed. The order of calls matters: onCreate loads
 * the order and registers the two update-push receivers, onResume registers the main receiver, and
 * onDestroy unregisters all three. Subclasses build the three order tabs with initialiseViewPager
 * and initialiseTabHost, and the TabHost and ViewPager then drive each other by position.
 */
package com.rendatix.driverapp.legacy.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driver.base.ui.screen.ErrorViewHandlerKt;
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.analytics.CheckInAnalyticsEvents;
import com.rendatix.driverapp.data.DistanceCalculatorService;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointHelperKt;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.legacy.activity.GeofenceTransitionAlertCallback;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.order.CheckInListener;
import com.rendatix.driverapp.legacy.activity.order.ItineraryValidationListener;
import com.rendatix.driverapp.legacy.activity.order.OrderFinishWaypointMethodsKt;
import com.rendatix.driverapp.legacy.activity.order.OrderGeofenceAwareActivity;
import com.rendatix.driverapp.legacy.activity.order.OrderUpdateListener;
import com.rendatix.driverapp.legacy.adapter.OrderPagerAdapter;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.exception.InvalidItineraryException;
import com.rendatix.driverapp.legacy.fragment.GeofenceTransitionAlertFragment;
import com.rendatix.driverapp.legacy.fragment.OrderGeofenceBlockFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.fragment.UpdateOrderRequestFragment;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.DriverIncident;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.UpdateOrderRequest;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.order.UpdateOrderController;
import com.rendatix.driverapp.legacy.order.UpdateOrderListener;
import com.rendatix.driverapp.legacy.order.UpdateOrderRequestPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.ResponseUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseOrderActivity extends BaseMenuActivity
        implements OrderGeofenceAwareActivity, TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener, UpdateOrderListener {

    private static final String TAG = BaseOrderActivity.class.getSimpleName();
    /**
     * These tags name the TabHost specs and are also the keys under which initialiseTabHost stores
     * each TabInfo in mapTabInfo.
     */
    private static final String TAB_POINT = "tab-point";
    private static final String TAB_DETAILS = "tab-details";
    private static final String TAB_MAP = "tab-map";

    public TabHost mTabHost;
    private PagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    /**
     * This is the order on screen. setOrder replaces it when a merge runs or a report starts. The
     * geofence-exit and cancel branches of the receiver return early when it is null.
     */
    protected Order order;
    protected GeofenceController geofenceController;
    /**
     * Stays true until onDestroy clears it. After that, mergeOrder returns at once, so a late
     * network reply or broadcast cannot overwrite or save the order after the screen has gone.
     */
    protected boolean on = true;

    /**
     * A fresh controller is built on each driverConfirmedUpdate call, with this activity passed in
     * as its listener.
     */
    private UpdateOrderController updateOrderController;

    /**
     * checkFinish posts this with a delay. When it runs, it hides the horizontal loading bar,
     * opens the pending-points screen and finishes this activity.
     */
    Runnable runFinishOrder = new Runnable() {
        public void run() {
            hideLoadingHorizontal();
            startPendingCheckPoints();
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * runFinishOrder is run on that same thread.
     */
    private Handler handler = new Handler();

    /**
     * Filled by initialiseTabHost with one TabInfo per tab tag.
     */
    private HashMap<String, TabInfo> mapTabInfo = new HashMap<>();

    protected SoundPlayer soundPlayer = new SoundPlayer();
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @Inject
    ErrorNavigator errorNavigator;
    @Inject
    FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper;
    /**
     * Non-null while the deallocation dialog is up. orderIsNotMine uses it to avoid stacking a
     * second dialog, and the dialog's close button sets it back to null.
     */
    private AlertDialog.Builder dialogOrderNotMine = null;

    /**
     * Compares the broadcast's "id" extra, which reads 0 when the extra is missing, with the
     * current order's id. The method reads `order` directly, which is why the cancel branches test
     * it for null first.
     */
    private boolean isCurrentOrderToCancel(Intent intent) {
        int idOrder = intent.getIntExtra("id", 0);
        return order.getId() == idOrder;
    }

    /**
     * One receiver for six actions. It picks a branch by comparing the intent action with the same
     * strings that registerReceiver puts in its filter.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A checkpoint was sent for a waypoint. The extras give the sent order, the waypoint
            // id ("point", 0 when missing) and the direction ("check"). A direction of "in" clears
            // the waypoint's arrivedOffline flag; any other value clears completedOffline.
            if (intent.getAction().equals("com.rendatix.sent.CHECKPOINT")) {
                Log.i(TAG, "* Broadcast receiver checkpoint");
                Order tmp = (Order) intent.getSerializableExtra("order");
                long pidTmp = intent.getLongExtra("point", 0);
                String type = intent.getStringExtra("check");

                // Only the current order is touched. A broadcast for another order is logged as a
                // non-fatal error and otherwise ignored.
                if (getOrder().getId() == tmp.getId()) {
                    Waypoint waypoint = getOrder().getWaypoint(pidTmp);
                    if (waypoint != null) {
                        if ("in".equalsIgnoreCase(type)) {
                            waypoint.setArrivedOffline(false);
                        } else {
                            waypoint.setCompletedOffline(false);
                        }
                    }

                    // The broadcast order is passed as the server side and the local order, with
                    // its flag just cleared, as the local side. The result becomes the current
                    // order and is saved.
                    mergeOrder(tmp, getOrder());
                } else {
                    Log.i(TAG, "* the order notified is not a current order");
                    Timber.e(new Exception("* the order notified is not a current order"));
                }

            } else if (intent.getAction().equals("com.rendatix.order.DEALLOCATED")) {
                Log.i(TAG, "* Broadcast receiver deallocated");

                // A deallocation of some other order leaves this screen alone.
                if (!isCurrentOrderToCancel(intent)) {
                    return;
                }

                // Pending checkpoint work for this order's waypoints is cancelled before the
                // dialog appears, because closing that dialog clears the stored order.
                cancelAllPendingWork(order);
                orderIsNotMine();
            } else if (intent.getAction().equals("com.rendatix.geofence.TRANSITION_ENTER")) {
                // Entering a geofence is logged and causes no other action.
                Log.d(TAG, "Broadcast Geofence transition ENTER");

            } else if (intent.getAction().equals("com.rendatix.geofence.TRANSITION_EXIT")) {
                Log.d(TAG, "Broadcast Geofence transition EXIT");

                if (order == null) return;

                Waypoint currentWaypoint = order.getCurrentWaypoint();
                // A geofence exit matters only while the driver is waiting at the current
                // waypoint. Otherwise the branch stops here.
                if (!currentWaypoint.isWaiting()) return;

                // True means the driver may leave. For product "corp" it is whether the corp
                // waypoint is done. For a pro order it is the negation of (pending task, or CD
                // waypoint with protocol status 0): for example, no pending task, isCD true and
                // status 0 gives true before the negation, so false, and the exit alert follows.
                // Any other order gives false.
                boolean checkOutAvailability;

                if (order.getProduct().compareTo("corp") == 0) {
                    checkOutAvailability = currentWaypoint.getStatusItems().isCorpWaypointDone();
                } else {
                    if (order.isPro()) {
                        checkOutAvailability = currentWaypoint.hasPendingTask();
                        if (!checkOutAvailability) {
                            checkOutAvailability = currentWaypoint.isCD() && currentWaypoint.getProtocol().getStatus() == 0;
                        }

                        checkOutAvailability = !checkOutAvailability;

                    } else {
                        checkOutAvailability = false;
                    }
                }

                // When leaving is allowed, check-out happens automatically only if the order's
                // geofence enables it; otherwise nothing happens. When leaving is not allowed, the
                // alert shows only if exit alerts are enabled.
                if (checkOutAvailability) {
                    if (order.getGeofence().isAutoCheckOutEnabled()) {
                        geofenceController.log(BaseOrderActivity.this, getString(R.string.log_action_geofence_transition_exit_auto_check_out));
                        checkout(order.getCurrentWaypoint());
                    }

                } else {
                    if (order.getGeofence().isExitAlertEnabled()) {
                        showPendingTaskAlert();
                    }
                }
            } else if (intent.getAction().equals("com.rendatix.order.CANCELLED")) {
                // The cancellation without charge is handled only when there is a current order
                // and the id matches. Pending work is cancelled first, then the order is cleared
                // and the dialog is shown.
                if (order == null) return;

                if (!isCurrentOrderToCancel(intent)) {
                    return;
                }

                cancelAllPendingWork(order);
                orderCanceledWithoutCharge();

            } else if (intent.getAction().equals("com.rendatix.order.CANCELLED_WITH_CHARGE")) {
                // Same guards as the plain cancellation. Closing this dialog later loads the
                // cancelled order's charge summary.
                if (order == null) return;

                if (!isCurrentOrderToCancel(intent)) {
                    return;
                }

                cancelAllPendingWork(order);
                orderCanceledWithCharge(order.getId());
            }
        }
    };

    /**
     * Cancels the checkpoint work queued for every waypoint of the order, using the per-waypoint
     * tag built by CheckpointHelperKt. pruneWork then drops finished work records from
     * WorkManager's store.
     */
    private void cancelAllPendingWork(Order order) {
        WorkManager workManager = WorkManager.getInstance(BaseOrderActivity.this);

        for (Waypoint waypoint : order.getWaypoints()) {
            workManager.cancelAllWorkByTag(CheckpointHelperKt.getWorkerSequentiallyJobName(waypoint.getId()));
        }

        workManager.pruneWork();
    }

    /**
     * The TabHost gets an empty, zero-size view for each tab; the fragment pages are shown by the
     * ViewPager.
     */
    private static void AddTab(
            BaseOrderActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo) {

        tabSpec.setContent(activity.new TabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Called from onResume. The six actions here must match the strings tested in the receiver's
     * onReceive.
     */
    public void registerReceiver() {
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.sent.CHECKPOINT");
            filter.addAction("com.rendatix.order.DEALLOCATED");
            filter.addAction("com.rendatix.geofence.TRANSITION_ENTER");
            filter.addAction("com.rendatix.geofence.TRANSITION_EXIT");
            filter.addAction("com.rendatix.order.CANCELLED");
            filter.addAction("com.rendatix.order.CANCELLED_WITH_CHARGE");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Older systems have no such flag: the app's own signature permission (in the
                // manifest) keeps other apps' broadcasts out.
                registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    /**
     * Unregistering a receiver that was never registered throws, for example after onCreate
     * finishes early with no stored order, so the exception is logged and swallowed.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Any update push refreshes the order from the server with no listener, so updateOrder shows
     * ordinary failures as a message.
     */
    private BroadcastReceiver updateOrderPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateOrder(null);
        }
    };

    /**
     * Registered in onCreate and removed in onDestroy, so it stays active while the activity is
     * stopped. Below API 33 it is registered with the filter alone.
     */
    private void registerUpdateOrderPushReceiver() {
        if (updateOrderPushReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.update.UPDATE_ORDER_PUSH");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(updateOrderPushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(updateOrderPushReceiver, filter);
            }
        }
    }

    private void unregisterUpdateOrderPushReceiver() {
        if (updateOrderPushReceiver == null) return;

        try {
            unregisterReceiver(updateOrderPushReceiver);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Carries a serialized UpdateOrderRequest and shows it in the request fragment. A null intent
     * is ignored.
     */
    private BroadcastReceiver requestUpdateOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Broadcast Update Order Request received");
            if (intent == null) return;
            UpdateOrderRequest updateOrderRequest = (UpdateOrderRequest) intent.getSerializableExtra(UpdateOrderRequest.BUNDLE_NAME);
            showUpdateOrderRequest(updateOrderRequest);
        }
    };

    /**
     * Registered in onCreate alongside the update push receiver and removed in onDestroy.
     */
    public void registerRequestUpdateOrderReceiver() {
        if (requestUpdateOrderReceiver != null) {
            IntentFilter filter = new IntentFilter("com.rendatix.update.UPDATE_ORDER_REQUEST_PUSH");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(requestUpdateOrderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(requestUpdateOrderReceiver, filter);
            }
        }
    }

    public void unregisterRequestUpdateOrderReceiver() {
        if (requestUpdateOrderReceiver != null) {
            try {
                unregisterReceiver(requestUpdateOrderReceiver);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so errorNavigator and the config wrapper are
        // set before the rest of creation runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Order currentOrder = UserPref.getCurrentOrder(this);

        // With no stored order the activity finishes before registering any receiver. The
        // unregister methods in onDestroy then rely on their catch blocks.
        if (currentOrder == null) {
            //Fires non-fatal crash
            Timber.e(new OrderNotFoundException());
            finish();
            return;
        }

        setOrder(currentOrder);
        checkScreenLocked();

        // These two receivers live from create to destroy, while the main receiver is registered
        // in onResume.
        registerUpdateOrderPushReceiver();
        registerRequestUpdateOrderReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Crashlytics custom keys are set from the stored order JSON and the developer option
            // state, so crash reports carry the order id and product. Any parse failure is only
            // logged.
            Order orderTmp = MainApplication.gson.fromJson(UserPref.getCurrentOrderJSONString(this), Order.class);

            if (orderTmp != null) {
                crashlytics.setCustomKey(getString(R.string.crashlytics_order_id_int), orderTmp.getId());
                crashlytics.setCustomKey(getString(R.string.crashlytics_product_string), orderTmp.getProductDisplay());
            }

            crashlytics.setCustomKey(getString(R.string.crashlytics_dont_keep_activities_string), SysUtil.isDontKeepActivitiesOn(this));
        } catch (Exception e) {
            Timber.e(e);
        }

        // Restores a stored update order request, if any
        try {
            // A pending update request is saved in UpdateOrderRequestPref until
            // itineraryFinishedUpdating clears it, so reopening the screen shows the request
            // again.
            String requestJSON = UpdateOrderRequestPref.getUpdateOrderRequest(this);
            if (requestJSON == null || StringUtil.isEmpty(requestJSON)) return;

            UpdateOrderRequest updateOrderRequest = MainApplication.gson.fromJson(requestJSON, UpdateOrderRequest.class);

            if (updateOrderRequest == null) {
                Timber.e(new NullPointerException("Tried to restore an empty UpdateOrderRequest object."));
                return;
            }
            showUpdateOrderRequest(updateOrderRequest);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before the receivers are removed, so a merge reaching this instance afterwards
        // does nothing.
        on = false;
        stopSoundAndVibration();
        unregisterReceiver();
        unregisterUpdateOrderPushReceiver();
        unregisterRequestUpdateOrderReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the incident screen are handled here. OK stores the returned task,
        // RESULT_DEALLOCATE drops the order and closes the screen, and RESULT_ERROR_400 refreshes
        // the order from the server.
        if (requestCode == IncidentActivityOld.REQUEST_CODE) {
            try {
                if (resultCode == RESULT_OK) {

                    try {
                        // The returned task replaces the matching task on the current waypoint,
                        // and the order is saved right away so the change survives a restart.
                        Task task = (Task) data.getExtras().getSerializable("task");
                        getOrder().getCurrentWaypoint().updateTask(task);
                        UserPref.saveCurrentOrder(this, getOrder());
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    try {
                        OrderGeofenceBlockFragment f = (OrderGeofenceBlockFragment)
                                getSupportFragmentManager()
                                        .findFragmentByTag(
                                                OrderGeofenceBlockFragment.class.getSimpleName());
                        // When the geofence block fragment is showing, backToCheckpointScreen
                        // removes it and refreshes the order itself. The return avoids a second
                        // refresh request.
                        if (f != null) {
                            backToCheckpointScreen();
                            return;
                        }

                        updateOrder(null);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else if (resultCode == IncidentActivityOld.RESULT_DEALLOCATE) {
                    UserPref.clearCurrentOrder(getBaseContext());
                    cleanOrderQueue();

                    showMessage(R.string.dialog_message_order_removed);
                    finish();
                } else if (resultCode == IncidentActivityOld.RESULT_ERROR_400) {
                    updateOrder(null);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Relabels the drawer's home entry as order detail and hides logout while an order screen is
     * open.
     */
    public void setDrawerMenu() {

        TextView textMenuHome = findViewById(R.id.text_menu_home);
        textMenuHome.setText(getString(R.string.drawer_menu_order_detail));

        findViewById(R.id.drawer_logout).setVisibility(View.GONE);
    }

    /************** OrderGeofenceAwareActivity methods ****************/

    @Override
    public GeofenceController getGeofenceController() {
        return this.geofenceController;
    }

    /**
     * Removes the geofence block fragment found by its class-name tag, then reloads the order. The
     * removal allows state loss because it can run from onActivityResult.
     */
    @Override
    public void backToCheckpointScreen() {

        OrderGeofenceBlockFragment f = (OrderGeofenceBlockFragment)
                getSupportFragmentManager()
                        .findFragmentByTag(OrderGeofenceBlockFragment.class.getSimpleName());

        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.remove(f);
        tr.commitAllowingStateLoss();

        updateOrder(null);
    }

    /**
     * Opens the incident screen flagged as a geofence block. It passes the current waypoint and
     * its first task, or null for either when there is no order, waypoint or task.
     */
    @Override
    public void startGeofenceSupport() {
        Waypoint wp = (order != null && order.getCurrentWaypoint() != null) ? order.getCurrentWaypoint() : null;
        Task task = (order != null && wp != null && wp.getTasks().size() > 0) ? wp.getTasks().get(0) : null;

        Intent intent = new Intent(this, IncidentActivityOld.class);
        intent.putExtra("order", order);
        intent.putExtra("task", task);
        intent.putExtra("waypoint", wp);
        intent.putExtra("geofence_block", true);
        startActivityForResult(intent, IncidentActivityOld.REQUEST_CODE);
    }

    /**
     * A task decides the answer by itself. Without a task, an incident counts when its root cause
     * key equals either of the two slugs, ignoring case. With neither a task nor an incident the
     * result is false.
     */
    public boolean isCurrentIncidentGeofence(Task task, DriverIncident incident) {
        // Old logic: through tasks.
        if (task != null) return task.getReport().isGeofenceIncident();

        // New logic: through incidents
        if (incident != null) {
            String slug = incident.getRootCause().getKey();
            boolean geofenceCheck = slug.compareToIgnoreCase("mensageiro-bloqueado-no-check-in") == 0;
            geofenceCheck = geofenceCheck || slug.compareToIgnoreCase("mensageiro-bloqueado-no-check-out") == 0;

            return geofenceCheck;
        }

        return false;
    }

    /************ Tasks, checkin and checkout methods *************/

    /**
     * Itinerary Validation
     */
    private boolean isItineraryValid(Order order) {
        // The current waypoint must hold at least one task. A null or empty list is logged as a
        // non-fatal InvalidItineraryException and reported as invalid.
        List<Task> tasks = order.getCurrentWaypoint().getTasks();

        // one task always exists. If there is none, it is an invalid itinerary
        if (tasks == null || tasks.size() == 0) {
            //fires cheap runtime exception
            Timber.e(new InvalidItineraryException(
                    "Itinerary " + order.getId()
                            + " has no Tasks in Waypoint "
                            + order.getCurrentWaypoint().getId()
            ));

            return false;
        }

        return true;
    }

    /******** Itinerary validation methods for incidents ********/
    public void validateItinerary(Context context, ItineraryValidationListener listener) {
        try {
            if (!isItineraryValid(getOrder())) {
                showProgress();
                // 401, 404 and a driver mismatch are handled inside updateOrder, which then ends
                // or leaves the screen without reaching this listener.
                updateOrder(new OrderUpdateListener() {
                    @Override
                    public void updateSuccess(Order order) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Saved again here with the passed context, after updateOrder's
                                // merge has already set and saved it.
                                UserPref.saveCurrentOrder(context, order);
                                hideProgress();
                                listener.validationSuccess(order);
                            }
                        });
                    }

                    @Override
                    public void updateFailed(int httpStatusCode, String errorMessage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(R.string.dialog_title_error)
                                        .setMessage(R.string.message_error_itinerary_validation)
                                        .setCancelable(false)
                                        .setNeutralButton(R.string.dialog_button_close, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            }
                        });
                    }
                });
            } else {
                listener.validationSuccess(getOrder());
            }
        } catch (Exception e) {
            Timber.e(e);
            listener.validationSuccess(getOrder());
        }
    }

    @Override
    public void startDocuments() {
        // No implementation for Documents here.
    }

    /**
     * Opens the incident report only after itinerary validation, then checks again, because
     * validation can hand back a null order or the unchecked local order from its exception path.
     */
    public void startReport() {
        validateItinerary(this, new ItineraryValidationListener() {
            @Override
            public void validationSuccess(Order fetchedOrder) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsFacade.INSTANCE.trackEvent(IncidentAnalyticsEvents.OPEN_INCIDENT_BTN_CLICK, b -> null);
                        Waypoint current = fetchedOrder != null ? fetchedOrder.getCurrentWaypoint() : null;
                        if (current == null || current.getTasks() == null || current.getTasks().isEmpty()) {
                            showMessage(R.string.message_error_itinerary_validation);
                            return;
                        }
                        // The validated order becomes the current order before its first task and
                        // waypoint are put in the intent.
                        setOrder(fetchedOrder);
                        Intent intent = new Intent(BaseOrderActivity.this, IncidentActivityOld.class);
                        intent.putExtra("order", getOrder());
                        // The check above ensures the fetched order has at least one task.
                        intent.putExtra("task", getOrder().getCurrentWaypoint().getTasks().get(0));
                        intent.putExtra("waypoint", getOrder().getCurrentWaypoint());
                        startActivityForResult(intent, IncidentActivityOld.REQUEST_CODE);
                    }
                });
            }
        });
    }

    /**
     * Check-in with no completion callback.
     */
    public void checkin(Waypoint waypoint) {
        checkin(waypoint, null);
    }

    /**
     * Records arrival at the current time, adds location data when available, marks the waypoint
     * as arrived offline and saves the order. It then plays the checkpoint sound, announces the
     * order change and queues a background "in" checkpoint worker. The offline flag stays set
     * until the checkpoint broadcast with "in" clears it.
     */
    public void checkin(Waypoint waypoint, CheckInListener checkInListener) {
        long time = SysUtil.getCurrentTime(this);
        waypoint.setArrivedAt(time);

        // Adds location data to the Waypoint
        String locData = OrderFinishWaypointMethodsKt.getCheckpointData(this, waypoint, time, order);

        // Empty location data is logged as a non-fatal error, and the arrival is still recorded,
        // just without a location.
        if (StringUtil.isEmpty(locData)) {
            Timber.e(new Exception(getString(R.string.message_error_checkpoint_empty, "in")));
        } else {
            waypoint.setArrivedLocation(locData);
        }

        waypoint.setArrivedOffline(true);

        UserPref.saveCurrentOrder(this, getOrder());

        soundPlayer.playSound(this, "checkpoint.mp3", false);
        OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);

        OrderFinishWaypointMethodsKt.startNewBackgroundCheckpointWorker(this, "in", waypoint, time, order);

        // The listener runs after the worker is queued, not after the checkpoint reaches the
        // server.
        if (checkInListener != null) {
            checkInListener.checkInDone();
        }
    }

    /**
     * Mirrors checkin for leaving a waypoint, with direction "out" and the completed fields. It
     * also drops the registered geofences and marks the map tab to reload.
     */
    public void checkout(Waypoint waypoint) {
        long time = SysUtil.getCurrentTime(this);
        waypoint.setCompletedAt(time);

        // Adds location data to the Waypoint
        String locData = OrderFinishWaypointMethodsKt.getCheckpointData(this, waypoint, time, order);
        if (StringUtil.isEmpty(locData)) {
            Timber.e(new Exception(getString(R.string.message_error_checkpoint_empty, "out")));
        } else {
            waypoint.setCompletedLocation(locData);
        }

        waypoint.setCompletedOffline(true);

        UserPref.saveCurrentOrder(this, getOrder());

        soundPlayer.playSound(this, "checkpoint.mp3", false);
        OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);

        // geofenceController can be null here, so the call is guarded.
        if (geofenceController != null) {
            geofenceController.unregisterGeofences();
        }

        OrderFinishWaypointMethodsKt.startNewBackgroundCheckpointWorker(this, "out", waypoint, time, order);

        setReloadMap(true);
    }

    /************** GOOGLE PUSH UI METHODS ****************/

    private void showUpdateOrderRequest(UpdateOrderRequest request) {
        // Removes the request fragment already shown, if any

        UpdateOrderRequestFragment f = (UpdateOrderRequestFragment) getSupportFragmentManager()
                .findFragmentByTag(UpdateOrderRequestFragment.class.getSimpleName());

        // A request fragment that is already showing is removed first, so only the newest request
        // stays on screen.
        if (f != null) {
            try {
                FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
                tr.remove(f);
                tr.commitAllowingStateLoss();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 0 ms, then alternates 1000 ms on and 1000 ms off, giving three
            // one-second pulses. The -1 means it does not repeat. A missing vibrator or any
            // failure is only logged.
            v.vibrate(new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000}, -1);
        } catch (Exception e) {
            Timber.e(e);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        UpdateOrderRequestFragment frag = new UpdateOrderRequestFragment();
        Bundle data = new Bundle();
        data.putSerializable(UpdateOrderRequest.BUNDLE_NAME, request);
        frag.setArguments(data);
        // The fragment is tagged with its class name, which is how itineraryFinishedUpdating and
        // the next request find it to remove it.
        ft.replace(R.id.content_frame, frag, UpdateOrderRequestFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Shown on a geofence exit when leaving is not allowed: it vibrates with the same three-pulse
     * pattern and covers the content frame with the alert fragment. The alert's callbacks write to
     * the geofence log, and closing it records an acknowledgement and removes the fragment.
     */
    private void showPendingTaskAlert() {
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000}, -1);
        } catch (Exception e) {
            Timber.e(e);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GeofenceTransitionAlertFragment frag = new GeofenceTransitionAlertFragment();
        frag.setCallback(new GeofenceTransitionAlertCallback() {
            @Override
            public void closeAlert() {
                geofenceController.log(BaseOrderActivity.this, getString(R.string.log_action_geofence_transition_exit_alert_ack));
                FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
                tr.remove(frag);
                tr.commitAllowingStateLoss();
            }

            @Override
            public void logEvent(String event) {
                geofenceController.log(BaseOrderActivity.this, event);
            }
        });
        ft.replace(R.id.content_frame, frag, GeofenceTransitionAlertFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * When the request says the ack may be skipped, the update finishes locally at once. Otherwise
     * the ack is posted through the new controller, which has this activity as its listener, so
     * confirmationFailed or itineraryFinishedUpdating ends the progress.
     */
    @Override
    public void driverConfirmedUpdate(UpdateOrderRequest updateOrderRequest, UpdateOrderRequest.Action ack) {
        showProgress(getString(R.string.message_confirming_itinerary_change));
        updateOrderController = new UpdateOrderController(this, this);

        if (updateOrderRequest.maySkipAck()) itineraryFinishedUpdating();
        else updateOrderController.postDriverAck(updateOrderRequest, ack);
    }

    @Override
    public void confirmationFailed() {
        hideProgress();
        showMessage(getString(R.string.message_error_confirming_itinerary_change));
    }

    /**
     * Ends an update request: the fragment is removed, the stored request is cleared so onStart
     * will not show it again, and the order is reloaded.
     */
    @Override
    public void itineraryFinishedUpdating() {
        // Takes away fragment and clean storage that kept the request object
        UpdateOrderRequestFragment f = (UpdateOrderRequestFragment) getSupportFragmentManager()
                .findFragmentByTag(UpdateOrderRequestFragment.class.getSimpleName());

        if (f != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(f);
            // Like the other removals, this allows state loss, since it can run after state is
            // saved.
            ft.commitAllowingStateLoss();
        }

        UpdateOrderRequestPref.clearBase(this);
        hideProgress();
        updateOrder(null);
    }

    /**
     * Atualiza os dados do order
     */
    public void updateOrder(OrderUpdateListener listener) {
        // The progress shown here is hidden in onFinish, whatever the outcome. This method reads
        // `order.getId()`, so it needs a current order.
        showProgress(getString(R.string.message_updating_route));

        String url = getString(R.string.url_get_order, order.getId());

        RendatixRestClient.get(this, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] header, JSONObject response) {
                try {
                    Log.i(TAG, "Call update order: " + response.toString());
                    // A parsed server order is merged with the local one and saved before the
                    // driver is checked, so a foreign order is briefly saved and then cleared
                    // below.
                    Order orderTmp = MainApplication.gson.fromJson(response.toString(), Order.class);
                    if (orderTmp != null) {

                        // Merge orders
                        mergeOrder(orderTmp, getOrder());

                        // The stored driver id is a string and is parsed before comparing. For
                        // example, stored "123" with server driver 123 keeps the order, while
                        // driver 456 or no driver clears it and closes the screen. A non-numeric
                        // id throws, is logged, and the listener is not called.
                        int idLocal = Integer.parseInt(UserPref.getId(BaseOrderActivity.this));
                        User driver = orderTmp.getDriver();
                        if (driver == null || driver.getId() != idLocal) {
                            //Fires a (cheap) exception
                            Timber.e(new Exception("Itinerary " + orderTmp.getId() + " no longer belongs to the driver " + (driver != null ? driver.getId() : null)));
                            UserPref.clearCurrentOrder(getBaseContext());
                            cleanOrderQueue();
                            showMessage(R.string.dialog_message_order_removed);
                            finish();
                            return;
                        }
                    }

                    // The listener gets the parsed order, which can be null when the body parses
                    // to nothing.
                    if (listener != null) {
                        listener.updateSuccess(orderTmp);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Both failure overloads end in the private handler below. A JSON error body is
                // first turned into a readable message.
                onFailure(statusCode, ResponseUtil.getErrorMessage(BaseOrderActivity.this, errorResponse, statusCode));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                onFailure(statusCode, response);
            }

            private void onFailure(int statusCode, String errorMessage) {
                // A null error message becomes empty text before it is passed on or shown.
                if (errorMessage == null) errorMessage = "";

                // 401 logs the driver out, and 404 means the order is gone, so it is dropped
                // locally and the screen closes. Other codes go to the listener when there is one,
                // otherwise the message is shown.
                if (statusCode == 401) {
                    errorNavigator.logout();
                } else if (statusCode == 404) {
                    UserPref.clearCurrentOrder(getBaseContext());
                    cleanOrderQueue();
                    showMessage(R.string.dialog_message_order_removed);
                    finish();
                } else {
                    if (listener != null)
                        listener.updateFailed(statusCode, errorMessage);
                    else
                        showMessage(errorMessage);
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Faz o merge entre o order que veio do servidor com o order ja existente localmente.
     * Leva em consideracao as informacoes que durante o envio foram salvas localmente e ainda nao
     * foi possivel o envio por problemas de conexao.
     */
    public void mergeOrder(Order serverORder, Order localOrder) {
        if (!on) return;

        if (serverORder != null && localOrder != null) {
            serverORder.merge(localOrder);
        }

        setOrder(serverORder);
        UserPref.saveCurrentOrder(this, getOrder());

        OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);
    }

    /**
     * Update order has canceled
     */
    private void callClearOrder(int idOrder) {
        showProgress();

        String url = getString(R.string.url_get_order, idOrder);

        RendatixRestClient.get(this, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject response = getJsonFromBytes(responseBody);

                    Order orderServer = MainApplication.gson.fromJson(response.toString(), Order.class);
                    if (orderServer != null) {

                        // Driver ids are compared as strings. With no driver on the server order,
                        // "-1" is used, so for example stored "57" does not match and the order is
                        // cleared.
                        String halfIdDriver = "-1";
                        if (orderServer.getDriver() != null)
                            halfIdDriver = String.valueOf(orderServer.getDriver().getId());

                        boolean isMineServer = UserPref.getId(getBaseContext()).equals(halfIdDriver);

                        if (!orderServer.isFinished() && isMineServer)
                            showMessage(R.string.dialog_message_order_is_mine);
                        else {
                            UserPref.clearCurrentOrder(getBaseContext());
                            cleanOrderQueue();
                            showMessage(R.string.dialog_message_order_removed);
                            finish();
                        }
                    } else {
                        removeLocalOrderAndFinishScreen(404);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    removeLocalOrderAndFinishScreen(404);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                Timber.e(error);
                // Network failures use the same 401/404 handling. Other status codes leave the
                // order and the screen as they are once onFinish hides the progress.
                removeLocalOrderAndFinishScreen(statusCode);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Only 401 and 404 act: 401 logs out, and 404 clears the stored order and queue, shows the
     * removal message and finishes.
     */
    private void removeLocalOrderAndFinishScreen(int statusCode) {
        if (statusCode == 401) {
            errorNavigator.logout();
        } else if (statusCode == 404) {
            UserPref.clearCurrentOrder(getBaseContext());
            cleanOrderQueue();
            showMessage(R.string.dialog_message_order_removed);
            finish();
        }
    }

    /**
     * Cancelled order message
     */
    public void orderCanceledWithoutCharge() {
        DeviceVibrator.on(this);

        soundPlayer.playSound(this, "order_cancelled.mp3", true);

        UserPref.clearCurrentOrder(getBaseContext());
        cleanOrderQueue();

        ElkeDialogBuilder builder = new ElkeDialogBuilder(this);
        builder.beforeShow(d -> {
            d.setCancelable(false);
            return null;
        });
        builder.setTitle(R.string.dialog_title_order_cancelled);
        builder.setDescription(R.string.dialog_message_order_cancelled_without_charge);
        builder.setPositiveButton(R.string.dialog_button_close, di -> {
            stopSoundAndVibration();
            di.cancel();
            Intent it = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK replaces the whole back stack with MainActivity, so no
            // order screen remains behind it.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
            finish();
            return null;
        });
        builder.show();
    }

    /**
     * Same as the cancellation without charge, except that closing the dialog fetches the
     * cancelled order to show the driver's share of the charge.
     */
    public void orderCanceledWithCharge(int orderId) {
        DeviceVibrator.on(this);

        soundPlayer.playSound(this, "order_cancelled.mp3", true);

        UserPref.clearCurrentOrder(getBaseContext());
        cleanOrderQueue();

        ElkeDialogBuilder builder = new ElkeDialogBuilder(this);
        builder.beforeShow(d -> {
            d.setCancelable(false);
            return null;
        });
        builder.setTitle(R.string.dialog_title_order_cancelled);
        builder.setDescription(R.string.dialog_message_order_cancelled_with_charge);
        builder.setPositiveButton(R.string.dialog_button_close, di -> {
            stopSoundAndVibration();
            di.cancel();
            callCancelledOrder(orderId);
            return null;
        });
        builder.show();
    }

    /**
     * Asks for confirmation first. Yes runs the server check in callClearOrder, and No only closes
     * the dialog.
     */
    public void clearOrder(int orderId) {
        ElkeDialogBuilder builder = new ElkeDialogBuilder(this);

        builder.setTitle(R.string.dialog_title_clean_order);
        builder.setDescription(R.string.dialog_message_clean_order);
        builder.setPositiveButton(R.string.dialog_button_yes, di -> {
            callClearOrder(orderId);
            di.dismiss();
            return null;
        });

        builder.setNeutralButton(R.string.dialog_button_no, di -> {
            di.dismiss();
            return null;
        });

        builder.show();
    }

    /**
     * Deallocated order message
     */
    public void orderIsNotMine() {
        // Skipped while a deallocation dialog is already pending or the activity is finishing. The
        // stored order is cleared only when the driver presses close, not when the dialog opens.
        if (dialogOrderNotMine != null || isFinishing()) return;

        dialogOrderNotMine = new AlertDialog.Builder(this);
        dialogOrderNotMine.setTitle(R.string.dialog_title_order_is_not_mine)
                .setMessage(R.string.dialog_message_order_is_not_mine)
                .setCancelable(false)
                .setNeutralButton(R.string.dialog_button_close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UserPref.clearCurrentOrder(getBaseContext());
                        cleanOrderQueue();
                        dialogOrderNotMine = null;
                        finish();
                    }
                });

        dialogOrderNotMine.create().show();
        showWhenLocked();
    }

    /**
     * Update order has canceled
     */
    private void callCancelledOrder(int idOrder) {
        showProgress();
        String url = getString(R.string.url_get_order, idOrder);

        RendatixRestClient.get(this, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] header, JSONObject response) {
                try {
                    Order orderTmp = MainApplication.gson.fromJson(response.toString(), Order.class);
                    if (orderTmp != null)
                        startActivity(OrderResumeActivity
                                .Companion
                                .newIntent(getBaseContext(), orderTmp.getPricing().getSum_ride_dr()));
                } catch (Exception e) {
                    Timber.e(e);
                }
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                showMessage(ResponseUtil.getErrorMessage(getBaseContext(), errorResponse, statusCode));
                finish();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Finish Order
     */
    public void checkFinish() {
        showLoadingHorizontal();
        stopFinishOrder();
        handler.postDelayed(runFinishOrder, 2000);
    }

    private void stopFinishOrder() {
        handler.removeCallbacks(runFinishOrder);
    }

    /**
     * Hands over to the pending-points screen and finishes this one.
     */
    private void startPendingCheckPoints() {
        Intent intent = OrderPendingPointsActivityWithFinish.Companion.newIntent(this);
        startActivity(intent);
        finish();
    }

    /**
     * Undoes the DeviceVibrator.on call and the sound started by the cancellation paths. It also
     * runs from onDestroy.
     */
    private void stopSoundAndVibration() {
        DeviceVibrator.off(this);
        soundPlayer.stopSound();
    }

    /*************** Menu functions ***************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_map_view:
                startOrder();
                break;
            case R.id.drawer_documents_view:
                startDocuments();
                break;
            case R.id.drawer_report:
                startSummary();
                break;
            case R.id.drawer_referral_view:
                startDGDInstructionsScreen();
                break;
            case R.id.drawer_news:
                startNewsFeed();
                break;
            case R.id.drawer_help:
                startHelp();
                break;
            case R.id.drawer_config:
                startConfig();
                break;
            case R.id.drawer_profile:
                startProfile();
                break;
            default:
                break;
        }

        mDrawerLayout.closeDrawer(mDrawerMenu);
        updateActionBar(v);
    }

    /**
     * Replaces content_frame with an empty Fragment, which also removes any request or alert
     * fragment placed there.
     */
    public void startOrder() {
        showActionBar();

        Fragment fragment = new Fragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    /**
     * Turns on pointTab's options menu only for the map-view item. pointTab must have been set by
     * initialiseViewPager before this runs.
     */
    public void updateActionBar(View v) {
        boolean isOrder = v.getId() == R.id.drawer_map_view;
        pointTab.setHasOptionsMenu(isOrder);

        String title = getString(R.string.drawer_menu_order_detail);
        setActionBarTitle(title);
    }

    /*************** Viewpager functions ***************/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current tab's tag is saved under "tab" when a TabHost exists.
        if (mTabHost != null)
            outState.putString("tab", mTabHost.getCurrentTabTag());

        super.onSaveInstanceState(outState);
    }

    private Fragment pointTab;
    private Fragment detailsTab;
    private Fragment mapTab;

    /**
     * The list order fixes page indices (0 point, 1 details, 2 map), and these must match the tab
     * order in initialiseTabHost, because the tab and pager listeners sync by index.
     */
    protected void initialiseViewPager(Fragment pointTab, Fragment detailsTab, Fragment mapTab) {
        this.pointTab = pointTab;
        this.detailsTab = detailsTab;
        this.mapTab = mapTab;

        List<Fragment> fragments = new Vector<>();
        fragments.add(this.pointTab);
        fragments.add(this.detailsTab);
        fragments.add(this.mapTab);

        this.mPagerAdapter = new OrderPagerAdapter(super.getSupportFragmentManager(), fragments);

        this.mViewPager = (ViewPager) super.findViewById(R.id.viewpager);

        this.mViewPager.setAdapter(this.mPagerAdapter);

        // A limit of 3 with three pages keeps every page alive, so setReloadMap reaches the map
        // fragment even when another tab is showing.
        this.mViewPager.setOffscreenPageLimit(3);

        this.mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Adds the three tabs in the same order as the pager pages and records a TabInfo for each. The
     * same args bundle is stored for all three.
     */
    protected void initialiseTabHost(
            Bundle args, Class pointTabClazz, Class detailsTabClazz, Class mapTabClazz) {

        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(); // you must call this before adding your tabs!

        // The blue background is set before the highlight pass, which colors the selected tab on
        // top of it.
        mTabHost.setBackgroundColor(getResources().getColor(R.color.blue));

        TabInfo tabInfo;

        tabInfo = new TabInfo(TAB_POINT, pointTabClazz, args);
        AddTab(this, mTabHost,
                mTabHost.newTabSpec(TAB_POINT).setIndicator(getString(R.string.text_tab_current_point)),
                tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);

        tabInfo = new TabInfo(TAB_DETAILS, detailsTabClazz, args);
        AddTab(this, mTabHost,
                mTabHost.newTabSpec(TAB_DETAILS).setIndicator(getString(R.string.text_tab_details)),
                tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);

        tabInfo = new TabInfo(TAB_MAP, mapTabClazz, args);
        AddTab(this, mTabHost,
                mTabHost.newTabSpec(TAB_MAP).setIndicator(getString(R.string.text_tab_map)),
                tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);

        mTabHost.setOnTabChangedListener(this);

        // Highlights the selected tab
        highlightActiveTab();
    }

    /**
     * First resets every tab title to normal weight, white and alpha 0.8, then makes the current
     * tab's title bold at full alpha and applies a white MULTIPLY filter to its background.
     */
    private void highlightActiveTab() {
        TabWidget tabWidget = mTabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tabView = tabWidget.getChildAt(i);
            TextView tv = tabView.findViewById(android.R.id.title);
            tv.setTypeface(tv.getTypeface(), Typeface.NORMAL);
            tv.setTextColor(Color.WHITE);
            tv.setAlpha(0.8f);
        }

        // Change the color of the currently selected tab
        View tabView = mTabHost.getCurrentTabView();
        tabView.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        TextView tv = tabView.findViewById(android.R.id.title);
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        tv.setAlpha(1.0f);
    }

    /**
     * A tab index with no child makes getChildAt return null. The resulting exception is caught
     * and logged, and no title changes.
     */
    public void setTabTitle(int tabIndex, String title) {
        try {
            TextView tabTitle = mTabHost.getTabWidget()
                    .getChildAt(tabIndex)
                    .findViewById(android.R.id.title);
            tabTitle.setText(title);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab index and pager position are the same number, so selecting tab 2 shows page 2. The
        // map is flagged to reload on any tab change.
        if (this.mTabHost != null & this.mViewPager != null) {
            int position = this.mTabHost.getCurrentTab();
            this.mViewPager.setCurrentItem(position);
            highlightActiveTab();
            setReloadMap(true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.mTabHost.setCurrentTab(position);
    }

    /**
     * Goes through the pager, whose page change then selects the matching tab.
     */
    public void setTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * One tab's tag, fragment class and arguments, stored in mapTabInfo under the tag.
     */
    private class TabInfo {
        private String tag;
        private Class<?> clss;
        private Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clss = clazz;
            this.args = args;
        }
    }

    /**
     * Gives TabHost an empty view for each tab, since the visible content is the ViewPager page.
     */
    class TabFactory implements TabHost.TabContentFactory {

        private final Context mContext;

        public TabFactory(Context context) {
            mContext = context;
        }

        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /******* Getters and Setters *******/

    public Order getOrder() {
        return order;
    }

    /**
     * Only replaces the field. Callers that need the order stored call UserPref.saveCurrentOrder
     * themselves, as mergeOrder does.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    public void setReloadMap(boolean reload) {
        // The map tab is cast to OrderMapFragment, so subclasses must pass a fragment of that type
        // as mapTab.
        if (mapTab != null) {
            ((OrderMapFragment) mapTab).setReloadMap(reload);
        }
    }

    public void openGeoFenceCheckInBlockedUI(
            Waypoint waypoint, DistanceCalculatorService.CheckInAvailability checkInAvailability) {
        // The waypoint's index is turned into its letter, which fills the blocked-check-in title.
        // The description comes from the availability's string resource.
        String letterWaypoint = StringUtil.getCharForNumber(this, waypoint.getIndex());
        // The first callback tracks the back-to-point events. The second tracks the open-incident
        // events and opens geofence support in the incident screen.
        ErrorViewHandlerKt.elkeDialog(this, checkInAvailability.getTitle().invoke(letterWaypoint), getString(checkInAvailability.getDescription()), R.string.error_default_dialog_button, R.string.report_problem, () -> {
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.NEW_CHECK_IN_BLOCKED_BACK_TO_POINT, b -> null);
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_BLOCKED_BACK_TO_POINT, b -> null);
            return null;
        }, () -> {
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.NEW_CHECK_IN_BLOCKED_OPEN_INCIDENT, b -> null);
            AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_BLOCKED_OPEN_INCIDENT, b -> null);
            startGeofenceSupport();
            return null;
        });
    }

    /******************* CUSTOM EXCEPTIONS **********************/

    private class OrderNotFoundException extends Exception {
        private OrderNotFoundException() {
            super("No Order locally stored when trying to start an OrderActivity.");
        }
    }
}
