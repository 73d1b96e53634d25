/*
 * Shows the packages of the order's current waypoint and takes each one through the delivery,
 * signature, skip-protocol and incident screens. onCreate loads the current order from UserPref
 * and builds a ScreenHolder over the content view. fillScreen then inflates one card per delivery
 * group, with a row per task, and tapping a row opens OrderDeliveryFragment on the framework back
 * stack. Results from the launched activities arrive in onActivityResult, which updates the
 * in-memory order, saves it back to UserPref and either redraws the list or finishes with the
 * waypoint as the result. A broadcast receiver finishes the screen on order cancellation and
 * raises a vibrating alert when a geofence exit happens while the waypoint still has work.
 */
package com.rendatix.driverapp.legacy.activity.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.GeofenceTransitionAlertCallback;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.SkipProtocolActivity;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.fragment.GeofenceTransitionAlertFragment;
import com.rendatix.driverapp.legacy.fragment.pro.OrderDeliveryFragment;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.ResponseUtil;
import com.rendatix.driverapp.legacy.view.Metrics;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

import timber.log.Timber;

public class OrderPackageDeliveryActivity extends BaseActivity {

    private static final String TAG = OrderPackageDeliveryActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 72;

    /**
     * The order whose current waypoint is shown. It is set from UserPref in onCreate and replaced
     * by the server copy in mergeOrder. The receiver reads it and ignores exit events while it is
     * still null.
     */
    public Order order;

    private ScreenHolder holder;
    /**
     * Cleared in onDestroy, so a server response that arrives after the activity is gone makes
     * mergeOrder return without replacing, saving or broadcasting the order.
     */
    private boolean on = true;

    /**
     * Handles the three actions registered in registerReceiver. Only the exit transition does more
     * than log or finish. It decides whether the current waypoint is done and, if it is not and
     * the order's geofence has exit alerts enabled, shows the pending-task alert.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "* Broadcast receiver in " + TAG);
            if (intent.getAction().equals("com.rendatix.order.CANCELLED")) {
                finish();

            } else if (intent.getAction().equals("com.rendatix.geofence.TRANSITION_ENTER")) {
                Log.d(TAG, "Broadcast Geofence transition ENTER");
            } else if (intent.getAction().equals("com.rendatix.geofence.TRANSITION_EXIT")) {
                Log.d(TAG, "Broadcast Geofence transition EXIT");
                if (order == null) return;

                Waypoint waypoint = order.getCurrentWaypoint();
                // Exit alerts only concern a waypoint that is still waiting; any other state
                // returns without an alert.
                if (!waypoint.isWaiting()) return;

                boolean waypointDone = false;
                // Whether the waypoint counts as done depends on the product. Corp orders ask the
                // waypoint's status items, pro orders need no pending task and no CD protocol at
                // status 0, and retail orders need no pending task. A product that is none of
                // these leaves waypointDone false, so the alert shows whenever exit alerts are
                // enabled.
                if (order.getProduct().compareTo("corp") == 0) {
                    waypointDone = waypoint.getStatusItems().isCorpWaypointDone();
                } else {
                    if (order.isPro()) {
                        boolean isThereUncompletedTask = waypoint.hasPendingTask();

                        if (!isThereUncompletedTask) {
                            // Even with every task finished, a pro CD waypoint whose protocol
                            // status is still 0 counts as unfinished. For example, hasPendingTask
                            // false, isCD true and status 0 give waypointDone false and an alert.
                            isThereUncompletedTask = waypoint.isCD() && waypoint.getProtocol().getStatus() == 0;
                        }

                        if (!isThereUncompletedTask) {
                            waypointDone = true;
                        }
                    } else if (order.isRetail()) {
                        waypointDone = !waypoint.hasPendingTask();
                    }
                }

                if (!waypointDone && order.getGeofence().isExitAlertEnabled()) {
                    showPendingTaskAlert();
                }
            }
        }
    };

    /**
     * Registers for cancellation and geofence enter/exit broadcasts. onDestroy undoes this through
     * unregisterReceiver, so the two calls must stay paired.
     */
    private void registerReceiver() {
        if (null != receiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.rendatix.order.CANCELLED");
            intentFilter.addAction("com.rendatix.geofence.TRANSITION_ENTER");
            intentFilter.addAction("com.rendatix.geofence.TRANSITION_EXIT");
            registerReceiver(receiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_package_delivery);

        keepScreenOn();
        registerReceiver();

        // The order must be set before anything calls getOrder; the waypoint, the subtitle and the
        // return handlers below all depend on it.
        setOrder(UserPref.getCurrentOrder(this));

        final Waypoint waypoint = getOrder().getCurrentWaypoint();

        // The holder looks up its views once, and fillScreen uses them, so it has to exist before
        // the first fill.
        holder = new ScreenHolder(getWindow().getDecorView().findViewById(android.R.id.content));

        // fillScreen can already call finishSuccess here when no package is pending, so the
        // activity may finish during onCreate.
        fillScreen(waypoint);

        // A pending report on the waypoint reopens the incident screen at once, without waiting
        // for the driver to tap.
        Task t = waypoint.getPendingReport();
        if (t != null) {
            startIncident(t);
        }

        setActionBarSubTitle("Pedido #" + getOrder().getId());

        // Only return waypoints show the bottom buttons. One starts a signature with no task; the
        // other reports against the first task.
        if (waypoint.isReturn()) {
            setTitle(R.string.title_activity_order_retail_return_flow);
            holder.buttonView.setVisibility(View.VISIBLE);

            holder.returnPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty screen name makes the signature screen's back extra true.
                    startSignature(null, "");
                }
            });

            holder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AnalyticsFacade.INSTANCE.trackEvent(IncidentAnalyticsEvents.OPEN_INCIDENT_BTN_CLICK,
                            builder -> null);
                    // Reports on a return waypoint always target the first task in its list. If
                    // that task's report can be skipped, the driver picks between reporting and
                    // skipping in a dialog; otherwise the incident screen opens directly.
                    final Task task = waypoint.getTasks().get(0);
                    if (task.getReport().isCanSkip()) {
                        openReportOptionsDialog(task);
                    } else {
                        report(task);
                    }
                }
            });

        } else {
            holder.buttonView.setVisibility(View.GONE);
        }
    }

    /**
     * Vibrates, then places GeofenceTransitionAlertFragment in the container through the support
     * fragment manager. Its callback logs through the application's shared GeofenceController when
     * one is set, or records an error when it is null, and removes the fragment when the alert is
     * closed.
     */
    private void showPendingTaskAlert() {
        try {
            // Vibrate three times, without repeating
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 1000, 1000, 1000, 1000, 1000, 1000};
            v.vibrate(pattern, -1);
        } catch (Exception e) {
            Timber.e(e);
        }
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final GeofenceTransitionAlertFragment fragment = new GeofenceTransitionAlertFragment();
        fragment.setCallback(new GeofenceTransitionAlertCallback() {
            @Override
            public void closeAlert() {
                GeofenceController geofenceController = ((MainApplication) getApplication()).getSharedGeofenceController();
                if (geofenceController != null) {
                    // Closing the alert is itself logged as an acknowledgement before the fragment
                    // is removed.
                    geofenceController.log(OrderPackageDeliveryActivity.this, getString(R.string.log_action_geofence_transition_exit_alert_ack));
                } else {
                    Timber.e(new Exception("GeofenceController is null when trying to log Geofence event."));
                }
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }

            @Override
            public void logEvent(String message) {
                GeofenceController geofenceController = ((MainApplication) getApplication()).getSharedGeofenceController();
                if (geofenceController != null) {
                    geofenceController.log(OrderPackageDeliveryActivity.this, message);
                } else {
                    Timber.e(new Exception("GeofenceController is null when trying to log Geofence event."));
                }
            }
        });
        fragmentTransaction.replace(R.id.container, fragment, GeofenceTransitionAlertFragment.class.getSimpleName());
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // which can be the case when the broadcast arrives.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the package list from scratch. Removing the existing views first stops repeated
     * fills, one after each result, from stacking duplicate cards. Each value of getDeliveries
     * becomes one card, and return waypoints use the return card. Any exception is logged and
     * swallowed, which can leave a partly built list.
     */
    private void fillScreen(Waypoint waypoint) {
        try {
            holder.addressTitle.setText(waypoint.getAddress());
            holder.addressSubtitle.setText(waypoint.getSubAddress());

            holder.list.removeAllViews();

            if (waypoint.isReturn()) {
                for (ArrayList<Task> deliveries : waypoint.getDeliveries().values()) {
                    holder.list.addView(getItemReturn(deliveries));
                }
            } else {
                for (ArrayList<Task> deliveries : waypoint.getDeliveries().values()) {
                    holder.list.addView(getItem(deliveries));
                }
            }

            // Once no package is pending the waypoint is complete, so the screen finishes with
            // RESULT_OK and the waypoint.
            if (!waypoint.hasPendingPackage()) {
                finishSuccess(null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Builds one card for a group of tasks. The first task supplies the receiver and the
     * instructions, so an empty group throws inside the try, and the card comes back without its
     * package rows or margins.
     */
    private View getItem(ArrayList<Task> deliveriesOnTheSameWaypoint) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.item_package_delivery, null);

        try {
            final Task task = deliveriesOnTheSameWaypoint.get(0);
            String receiver = task.getPkg().getReceiver();
            // An empty or null receiver hides the whole receiver row instead of showing a blank
            // label.
            if (TextUtils.isEmpty(receiver)) {
                itemView.findViewById(R.id.receiver_content).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(R.id.receiver)).setText(receiver);
                itemView.findViewById(R.id.receiver_content).setVisibility(View.VISIBLE);
            }
            ((TextView) itemView.findViewById(R.id.instructions)).setText(task.getPkg().getInstructions());

            LinearLayout packageList = (LinearLayout) itemView.findViewById(R.id.packages);
            packageList.removeAllViews();
            for (Task t : deliveriesOnTheSameWaypoint) {
                packageList.addView(getPackage(t));
            }

            LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Cards are separated by a 10 dp top margin, converted to pixels for the current
            // screen density.
            itemViewLayoutParams.setMargins(0, Metrics.getPixelFromDip(this, 10), 0, 0);
            itemView.setLayoutParams(itemViewLayoutParams);
        } catch (Exception e) {
            Timber.e(e);
        }

        return itemView;
    }

    /**
     * Builds the same card shape as getItem, for return waypoints, but without instructions and
     * with rows that cannot be tapped.
     */
    private View getItemReturn(ArrayList<Task> deliveriesOnTheSameWaypoint) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_package_return, null);

        try {
            String receiver = deliveriesOnTheSameWaypoint.get(0).getPkg().getReceiver();
            if (TextUtils.isEmpty(receiver)) {
                itemView.findViewById(R.id.receiver_content).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(R.id.receiver)).setText(receiver);
                itemView.findViewById(R.id.receiver_content).setVisibility(View.VISIBLE);
            }

            LinearLayout packageList = (LinearLayout) itemView.findViewById(R.id.packages);
            packageList.removeAllViews();
            for (Task t : deliveriesOnTheSameWaypoint) {
                packageList.addView(getPackageReturn(t));
            }

            LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemViewLayoutParams.setMargins(0, Metrics.getPixelFromDip(this, 10), 0, 0);
            itemView.setLayoutParams(itemViewLayoutParams);
        } catch (Exception e) {
            Timber.e(e);
        }

        return itemView;
    }

    /**
     * Builds one tappable package row whose layout follows the task's protocol status. Status 0
     * selects the plain clickable layout, 2 the success layout, and any other value the fail
     * layout. Tapping opens the delivery fragment for that task. Exceptions here are not caught
     * locally and pass up to the card builder's try.
     */
    private View getPackage(final Task task) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View itemView;

        final int status = task.getProtocol().getStatus();
        if (status == 0) {
            itemView = inflater.inflate(R.layout.item_package_clickable, null);
        } else if (status == 2) {
            itemView = inflater.inflate(R.layout.item_package_clickable_success, null);
        } else {
            itemView = inflater.inflate(R.layout.item_package_clickable_fail, null);
        }

        ((TextView) itemView.findViewById(R.id.text)).setText(getString(R.string.comp_pkg_text,
                task.getPkg().getPackageCodeItem()));

        ((TextView) itemView.findViewById(R.id.client)).setText(task.getPkg().getCompany().getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDeliveryFlow(task);
            }
        });

        LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rows get a 10 dp bottom margin, whereas cards use a top margin.
        itemViewLayoutParams.setMargins(0, 0, 0, Metrics.getPixelFromDip(this, 10));
        itemView.setLayoutParams(itemViewLayoutParams);

        return itemView;
    }

    /**
     * Builds a read-only row for a return package, using a different text resource from getPackage
     * and no click handler.
     */
    private View getPackageReturn(final Task task) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.item_package_no_clickable, null);

        ((TextView) itemView.findViewById(R.id.text)).setText(getString(R.string.comp_pkg,
                task.getPkg().getPackageCodeItem()));

        ((TextView) itemView.findViewById(R.id.client)).setText(task.getPkg().getCompany().getName());

        LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemViewLayoutParams.setMargins(0, 0, 0, Metrics.getPixelFromDip(this, 10));
        itemView.setLayoutParams(itemViewLayoutParams);

        return itemView;
    }

    /**
     * Hides the list and buttons while the delivery fragment is shown. backNavigation shows the list
     * again, and the buttons only on a return waypoint as onCreate does, so the two must stay in step.
     */
    private void startDeliveryFlow(Task task) {
        findViewById(R.id.scroll_content_view).setVisibility(View.GONE);
        findViewById(R.id.button_view).setVisibility(View.GONE);

        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, OrderDeliveryFragment.newInstance(task));
        // Adding the fragment to the framework back stack is what lets backNavigation find an
        // entry and pop it after a result.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the signature screen with the task and the whole order. The back extra is false only
     * when the IncidentPhoneActivity name is passed, as onActivityResult does after a successful
     * phone call. The return button passes an empty name, so back is true there. A null
     * previousScreenName throws.
     */
    public void startSignature(Task currentTask, String previousScreenName) {
        Intent intent = new Intent(this, RequestSignatureActivity.class);
        intent.putExtra("task", currentTask);
        intent.putExtra("order", getOrder());
        intent.putExtra("back", !previousScreenName.equals(IncidentPhoneActivity.class.getSimpleName()));

        startActivityForResult(intent, RequestSignatureActivity.REQUEST_CODE);
    }

    /**
     * Records the incident-button analytics event, then opens the incident screen. Its result
     * codes are handled in onActivityResult.
     */
    public void startIncident(Task task) {
        AnalyticsFacade.INSTANCE.trackEvent(IncidentAnalyticsEvents.OPEN_INCIDENT_PRO_BTN_CLICK, builder -> null);
        Intent intent = new Intent(this, IncidentActivityOld.class);
        intent.putExtra("task", task);
        intent.putExtra("order", getOrder());
        startActivityForResult(intent, IncidentActivityOld.REQUEST_CODE);
    }

    /**
     * Opens the skip-protocol screen with the order, the task and the current waypoint, computing
     * back the same way as startSignature. Its result comes back under request code 3788.
     */
    public void startSkipSignature(Task task, String previousScreenName) {
        Intent intent = new Intent(this, SkipProtocolActivity.class);
        intent.putExtra("order", getOrder());
        intent.putExtra("task", task);
        intent.putExtra("waypoint", getOrder().getCurrentWaypoint());
        intent.putExtra("back", !previousScreenName.equals(IncidentPhoneActivity.class.getSimpleName()));

        startActivityForResult(intent, 3788);
    }

    /**
     * Besides clearing on, this clears the application's shared GeofenceController, so later alert
     * callbacks only record an error instead of writing geofence logs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        on = false;

        ((MainApplication) getApplication()).setSharedGeofenceController(null);

        unregisterReceiver();
    }

    /**
     * Returns the current waypoint to the caller under the "waypoint" extra with RESULT_OK and
     * finishes. The view argument is not read.
     */
    public void finishSuccess(View view) {
        Waypoint waypoint = getOrder().getCurrentWaypoint();

        Bundle bundle = new Bundle();
        bundle.putSerializable("waypoint", waypoint);

        Intent intent = new Intent();
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each branch that changes the order saves it to UserPref before redrawing or finishing,
     * because the stored order is what onCreate and the refill in updateOrder read. The whole
     * switch sits in one try, so a null data intent or missing extras are logged instead of
     * crashing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case RequestSignatureActivity.REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        Waypoint waypoint = (Waypoint) data.getExtras().getSerializable("waypoint");
                        if (waypoint != null) {
                            // On a return waypoint the signature covers all packages at once.
                            // Every task takes the waypoint's protocol status, the returned
                            // waypoint replaces the order's, and the screen finishes. Otherwise
                            // only the signed task is merged and the list is redrawn.
                            if (waypoint.isReturn()) {
                                for (Task t : waypoint.getTasks()) {
                                    t.getProtocol().setStatus(waypoint.getProtocol().getStatus());
                                }
                                getOrder().setWaypoint(waypoint);
                                UserPref.saveCurrentOrder(this, getOrder());

                                finishSuccess(null);
                            } else {
                                Task task = (Task) data.getExtras().getSerializable("task");
                                updateTasks(task);
                                UserPref.saveCurrentOrder(this, getOrder());
                                fillScreen(getOrder().getCurrentWaypoint());
                            }

                            // Pops the delivery fragment and restores the list in both branches.
                            backNavigation();
                        }
                    }
                    break;
                case IncidentActivityOld.REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        Task task = (Task) data.getExtras().getSerializable("task");
                        updateTasks(task);
                        UserPref.saveCurrentOrder(this, getOrder());

                        backNavigation();

                        // After a successful incident, the order is also refetched from the server
                        // and merged with the local copy.
                        updateOrder();
                    } else if (resultCode == IncidentActivityOld.RESULT_DEALLOCATE) {
                        UserPref.clearCurrentOrder(getBaseContext());
                        cleanOrderQueue();
                        showMessage(R.string.dialog_message_order_removed);
                        finish();
                    } else if (resultCode == IncidentActivityOld.RESULT_ERROR_400) {
                        updateOrder();
                    } else if (resultCode == IncidentActivityOld.RESULT_PHONE_SUCCESS) {
                        Task task = (Task) data.getExtras().getSerializable("task");
                        startSignature(task, IncidentPhoneActivity.class.getSimpleName());
                    } else if (resultCode == IncidentActivityOld.RESULT_PHONE_CANCELED) {
                        startSkipSignature(getOrder().getCurrentWaypoint().getTasks().get(0), IncidentPhoneActivity.class.getSimpleName());
                    }
                    break;
                case 3788:
                    if (resultCode == RESULT_OK) {

                        Task task = (Task) data.getExtras().getSerializable("task");

                        Waypoint waypoint = getOrder().getCurrentWaypoint();
                        if (waypoint.isReturn()) {
                            // When a return waypoint has more than one task, every task is given
                            // the same protocol object from the skip result. A single task is
                            // handled by updateTasks alone.
                            if (waypoint.getTasks().size() > 1) {
                                for (Task t : waypoint.getTasks()) {
                                    t.setProtocol(task.getProtocol());
                                }
                            }
                        }

                        updateTasks(task);

                        UserPref.saveCurrentOrder(this, getOrder());
                        backNavigation();
                        fillScreen(getOrder().getCurrentWaypoint());
                    }
                    break;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Fetches the order by id while a progress message is shown. onFinish hides the message
     * whether the call succeeded or failed.
     */
    public void updateOrder() {
        showProgress(getString(R.string.message_updating_route));
        RendatixRestClient.get(this, getString(R.string.url_get_order, order.getId()), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    Log.i(TAG, "Call update order: " + response.toString());
                    // The response is parsed with the application's shared Gson, and the server
                    // copy absorbs local state in mergeOrder. Then the driver check runs. A
                    // missing driver, or an id different from the one stored in UserPref, clears
                    // the stored order and queue and finishes the screen.
                    Order newOrder = MainApplication.gson.fromJson(response.toString(), Order.class);
                    if (newOrder != null) {
                        mergeOrder(newOrder, getOrder());

                        // The stored id is parsed as an int. A non-numeric value throws into the
                        // catch below, which skips the list refresh.
                        int driverId = Integer.parseInt(UserPref.getId(OrderPackageDeliveryActivity.this));
                        User driverToCompare = newOrder.getDriver();
                        if (driverToCompare == null || driverToCompare.getId() != driverId) {
                            Timber.e(new Exception("Itinerary " + newOrder.getId() + " no longer belongs to the driver "
                                    + (driverToCompare != null ? String.valueOf(driverToCompare.getId()) : "null")));

                            UserPref.clearCurrentOrder(getBaseContext());
                            cleanOrderQueue();

                            showMessage(R.string.dialog_message_order_removed);
                            finish();
                        }
                    }

                    // The list is redrawn on the UI thread from the order saved in UserPref, not
                    // from newOrder.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fillScreen(UserPref.getCurrentOrder(OrderPackageDeliveryActivity.this).getCurrentWaypoint());
                        }
                    });
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                showMessage(ResponseUtil.getErrorMessage(OrderPackageDeliveryActivity.this, response, statusCode));
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Folds local state into the server copy, then makes the result current, saves it and
     * broadcasts ORDER_UPDATED. If either argument is null no merge happens, and orderFromServer
     * is still stored as it is.
     */
    public void mergeOrder(Order orderFromServer, Order orderFromLocal) {
        if (!on) return;

        if (orderFromServer != null && orderFromLocal != null) {
            orderFromServer.merge(orderFromLocal);
        }
        setOrder(orderFromServer);
        UserPref.saveCurrentOrder(this, getOrder());

        sendBroadcastUpdateOrder();
    }

    /**
     * Tells other components that the stored order changed. This activity's own receiver does not
     * listen for this action.
     */
    public void sendBroadcastUpdateOrder() {
        Intent intent = new Intent("com.rendatix.update.ORDER_UPDATED");
        sendBroadcast(intent);
    }

    /**
     * Replaces the matching task in the current waypoint. Failures are only logged, so callers
     * still go on to save and redraw.
     */
    private void updateTasks(Task task) {
        try {
            getOrder().getCurrentWaypoint().updateTask(task);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Shows a two-choice dialog for a skippable report. Talking opens the incident screen;
     * skipping opens skip-protocol with an empty screen name, so back is true. Either choice
     * dismisses the dialog after starting the next screen.
     */
    private void openReportOptionsDialog(final Task task) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.houston_we_have_a_problem_pro);

        dialog.findViewById(R.id.talk_to_rendatix).setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View view) {
                                                                           report(task);
                                                                           dialog.dismiss();
                                                                       }
                                                                   }
        );

        dialog.findViewById(R.id.skip_protocol).setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View view) {
                                                                           startSkipSignature(task, "");
                                                                           dialog.dismiss();
                                                                       }
                                                                   }
        );

        dialog.show();
    }

    private void report(Task task) {
        startIncident(task);
    }

    /**
     * Pops the delivery fragment and undoes the hiding done in startDeliveryFlow. With an empty
     * framework back stack it does nothing. Only the framework manager is checked, so the geofence
     * alert added through the support manager is not removed here.
     */
    public void backNavigation() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            findViewById(R.id.scroll_content_view).setVisibility(View.VISIBLE);
            findViewById(R.id.button_view).setVisibility(getOrder().getCurrentWaypoint().isReturn() ? View.VISIBLE : View.GONE);
            getFragmentManager().popBackStack();
        }
    }

    /**
     * super.onBackPressed is never called, so back only pops the delivery fragment and never
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        backNavigation();
    }

    /**
     * Caches the views that fillScreen and onCreate use, looked up once from the content root.
     */
    private class ScreenHolder {
        private LinearLayout list;
        private TextView addressTitle;
        private TextView addressSubtitle;

        private View buttonView;
        private View report;
        private View returnPackage;

        public ScreenHolder(View root) {
            list = (LinearLayout) root.findViewById(R.id.list);
            addressTitle = (TextView) root.findViewById(R.id.address_title);
            addressSubtitle = (TextView) root.findViewById(R.id.address_subtitle);
            report = root.findViewById(R.id.report);
            returnPackage = root.findViewById(R.id.return_package);
            buttonView = root.findViewById(R.id.button_view);
        }

    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

}
