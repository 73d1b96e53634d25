/*
 * Shows the current waypoint of the hosting OrderProActivity's order and lets the driver check in
 * or check out by holding a button through a three-step, one-second countdown. Check-in can first
 * pass a remote-config-gated distance check before moving on to the package screens. Two broadcast
 * receivers keep the screen current. One shows or hides a single GPS, battery or clock alert
 * banner and reports the driver status. The other refreshes the screen when the order changes.
 * Shared state is the countdown counter with its two Handlers, the action of the alert on screen,
 * and a flag that hides the leave button while another screen opens.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.DistanceCalculatorService;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class OrderCurrentPointProFragment extends Fragment {
    private static final String TAG = OrderCurrentPointProFragment.class.getSimpleName();
    @Inject
    public DistanceCalculatorService distanceCalculatorService;
    @Inject
    public FireBaseRemoteConfigWrapper remoteConfigWrapper;
    private OrderProActivity activity;
    private ScreenHolder holder;
    /**
     * Each hold button has its own Handler, so releasing one cancels only its own pending
     * countdown step.
     */
    private Handler handArrived = new Handler();
    private Handler handLeft = new Handler();
    /**
     * Countdown steps left, reset to 3 on each press. Press at 0s → 2, 1s → 1, 2s → 0, and the
     * call at 3s does the action, so about three seconds of holding are needed.
     */
    private int chronometer = 3;
    /**
     * Empty means no alert is shown; otherwise it holds the action of the visible alert, so only
     * that same action can hide it.
     */
    private String currentAlertAction = "";
    /**
     * Set when check-in moves on to the next screen so that a refresh in between does not show the
     * leave button; cleared in onResume.
     */
    private boolean isGoingToAnotherScreen = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Alert alert = (Alert) intent.getSerializableExtra("alert");

            if (alert != null) {
                Log.i(TAG, "* Broadcast receiver order: " + alert.toString());
                // Only these three actions are handled, matching the filter in registerReceiver.
                if (alert.getAction().equals("com.rendatix.alert.GPS")
                        || alert.getAction().equals("com.rendatix.alert.BATTERY")
                        || alert.getAction().equals("com.rendatix.alert.CLOCK")) {
                    // A false status with no banner showing raises the alert; a true status for
                    // the same action hides it. Any other case is ignored, for example a second
                    // failing alert while one is already showing.
                    if (!holder.isAlertVisible() && !alert.getStatus()) {
                        currentAlertAction = alert.getAction();
                        setAlert(alert);
                        holder.showAlert();

                        // atualizar na api o status do entregador
                        activity.sendBroadcastUserStatus("alert");

                    } else if (holder.isAlertVisible() && alert.getAction().equals(currentAlertAction) && alert.getStatus()) {
                        holder.hideAlert();
                        setAlert(null);
                        currentAlertAction = "";
                        // After clearing one alert, all checks run again so another condition that
                        // is still failing can raise its own banner.
                        activity.getAlertChecker().checkAllAlerts();

                        // atualizar na api o status do entregador
                        activity.sendBroadcastUserStatus("available");
                    }
                }
            } else {
                Log.i(TAG, "* Broadcast receiver without alert object");
            }

        }
    };
    private BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // simplesmente receber a intent deve ser o suficiente
            // para atualizar a tela
            fillScreen();
        }
    };

    /**
     * Registered on the activity, so it needs activity, which is set in onActivityCreated before
     * onStart runs; paired with unregisterReceiver in onStop.
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter intf = new IntentFilter();
            intf.addAction("com.rendatix.alert.GPS");
            intf.addAction("com.rendatix.alert.BATTERY");
            intf.addAction("com.rendatix.alert.CLOCK");
            activity.registerReceiver(receiver, intf);
        }
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered, so this
     * relies on the onStart/onStop pairing.
     */
    private void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Lives from onActivityCreated to onDestroy, so order updates also refresh the screen while
     * the fragment is stopped.
     */
    private void registerReceiverUpdateOrder() {
        if (receiverUpdateOrder != null) {
            IntentFilter intf = new IntentFilter();
            intf.addAction("com.rendatix.update.ORDER_UPDATED");
            activity.registerReceiver(receiverUpdateOrder, intf);
        }
    }

    private void unregisterReceiverUpdateOrder() {
        if (receiverUpdateOrder != null) {
            activity.unregisterReceiver(receiverUpdateOrder);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_current_point_pro, container, false);

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);

        holder = new ScreenHolder(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before injection and receiver registration, since all later calls go through
        // this activity reference.
        activity = (OrderProActivity) getActivity();
        // Fills the two @Inject fields, which arrived() needs before any check-in.
        AndroidSupportInjection.inject(this);

        registerReceiverUpdateOrder();

        // show alerts
        holder.alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner opens the activity's dialog for the alert that is currently
                // shown.
                activity.getAlertChecker().showDialog(currentAlertAction);
            }
        });

        // Press starts the countdown; releasing or cancelling hides the timer and drops the
        // pending step, so letting go early aborts check-in. Returning false leaves the event
        // unconsumed for the view's own handling.
        holder.buttonArrived.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    chronometer = 3;
                    arrived();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.hideTimer();
                    handArrived.removeCallbacks(runArrived);
                }
                return false;
            }
        });

        // Same press-and-hold scheme as arriving, driving left() and its own Handler.
        holder.buttonLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    chronometer = 3;
                    left();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.hideTimer();
                    handLeft.removeCallbacks(runLeft);
                }
                return false;
            }
        });

        holder.buttonDeuRuim.setOnClickListener((view) -> report());

    }

    @Override
    public void onStart() {
        super.onStart();

        registerReceiver();

        // Runs after the alert receiver is registered in the line above.
        activity.getAlertChecker().checkAllAlerts();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the next screen lets the leave button appear again on the refresh below.
        isGoingToAnotherScreen = false;

        fillScreen();
    }

    @Override
    public void onStop() {
        super.onStop();

        unregisterReceiver();
    }

    @Override
    public void onDestroy() {
        unregisterReceiverUpdateOrder();
        super.onDestroy();
    }

    /**
     * Does nothing when there is no order or no current waypoint; any exception is logged rather
     * than thrown.
     */
    public void fillScreen() {
        try {
            Order order = activity.getOrder();

            if (order == null) {
                return;
            }

            Waypoint waypoint = order.getCurrentWaypoint();

            if (waypoint != null) {

                fillTitleAndButton(order, waypoint);

                fillOrderContent(waypoint);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void fillTitleAndButton(Order order, Waypoint waypoint) {
        try {
            // waypoint status: 0 = idle, 1 = arrived, 2 = finished
            switch (waypoint.getStatusByIndex(waypoint.getIndex())) {
                case 0:
                    holder.buttonArrived.setVisibility(View.VISIBLE);
                    holder.buttonLeft.setVisibility(View.GONE);
                    holder.buttonDeuRuim.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    holder.buttonArrived.setVisibility(View.GONE);
                    // While check-in is opening another screen, the leave button stays hidden even
                    // though the waypoint is in the arrived state.
                    if (!isGoingToAnotherScreen) {
                        holder.buttonLeft.setVisibility(View.VISIBLE);
                    }
                    holder.buttonDeuRuim.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.buttonArrived.setVisibility(View.GONE);
                    holder.buttonLeft.setVisibility(View.GONE);
                    holder.buttonDeuRuim.setVisibility(View.GONE);
                    // A finished waypoint hands off to the activity to decide whether the whole
                    // order is done.
                    activity.checkFinish();
                    break;
            }
            // Runs for any status, including values outside 0–2, which leave the button visibility
            // unchanged.
            setTabLabel(getString(R.string.title_tab_point, StringUtil.getCharForNumber(activity, waypoint.getIndex())));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void setTabLabel(String tabLabel) {
        // An empty label is skipped, so tab 0 keeps its previous title.
        if (!TextUtils.isEmpty(tabLabel)) {
            activity.setTabTitle(0, tabLabel);
        }
    }

    private void fillOrderContent(Waypoint waypoint) {
        try {
            holder.address.setText(waypoint.getAddress());
            holder.subAddress.setText(waypoint.getSubAddress());

            // The route card, with batch and route from the order's pro info, appears only for CD
            // waypoints.
            if (waypoint.isCD()) {
                holder.batch.setText(activity.getOrder().getProInfo().getBatch());
                holder.route.setText(activity.getOrder().getProInfo().getRoute());
                holder.routeCard.setVisibility(View.VISIBLE);
            } else {
                holder.routeCard.setVisibility(View.GONE);
            }

            holder.instructions.setText(waypoint.getInstructions());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Each post re-enters arrived() for the next countdown step.
     */
    Runnable runArrived = new Runnable() {
        @Override
        public void run() {
            arrived();
        }
    };

    /**
     * While steps remain, it shows the timer, decrements the counter and schedules itself one
     * second later; at zero it checks in.
     */
    public void arrived() {
        if (chronometer != 0) {
            activity.showTimer(R.layout.timer_light, getString(R.string.text_timer_arrivel));
            chronometer = chronometer - 1;
            handArrived.postDelayed(runArrived, 1000);
        } else {
            activity.hideTimer();

            final Waypoint waypoint = activity.getOrder().getCurrentWaypoint();
            // The geofence's block threshold is the distance limit passed to the availability
            // check below.
            double minDistance = activity.getOrder().getGeofence().getBlockDistanceThreshold();

            // With the new distance check off in remote config, the driver checks in at once.
            if (!remoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_NEW_DISTANCE_CHECK)) {
                // With the flag off, check-in happens without a distance check, and the next
                // screen opens from the check-in callback.
                activity.checkin(waypoint, () -> continueToNextFlow(waypoint));
                return;
            }

            // With the flag on, an available result checks in and moves on straight away without
            // waiting on check-in; a blocked result opens the blocked UI with the availability
            // details instead.
            distanceCalculatorService.checkCheckInAvailability(waypoint, minDistance, availability -> {
                if (availability.getValue()) {
                    activity.checkin(waypoint);
                    continueToNextFlow(waypoint);
                } else {
                    activity.openGeoFenceCheckInBlockedUI(waypoint, availability);
                }
                return null;
            });
        }
    }

    private void continueToNextFlow(Waypoint waypoint) {
        // Set before the next screen starts so that fillTitleAndButton keeps the leave button
        // hidden.
        isGoingToAnotherScreen = true;
        // CD waypoints go to the package check; all others go to the package action.
        if (waypoint.isCD()) {
            activity.startCheckPackage(true);
        } else {
            activity.startPackageAction();
        }
    }

    Runnable runLeft = new Runnable() {
        @Override
        public void run() {
            left();
        }
    };

    public void left() {
        // In debug builds the countdown is skipped, so the first press checks out at once.
        if ((chronometer != 0) && !BuildUtil.isDebug()) {
            activity.showTimer(R.layout.timer_light, getString(R.string.text_timer_leave));
            chronometer = chronometer - 1;
            handLeft.postDelayed(runLeft, 1000);
        } else {
            activity.hideTimer();

            activity.checkout(activity.getOrder().getCurrentWaypoint());
        }
    }

    private void report() {
        activity.startReport();
    }

    /**
     * Passing null clears both icon and text, as done when the banner is hidden.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_call:
                // Dials the number stored in UserPref.
                activity.call(UserPref.getRendatixPhone(activity));
                break;
            case R.id.action_update_order:
                activity.updateOrder(activity.getOrderUpdateListener());
                break;
            case R.id.action_clean_order:
                // Clears the order by its id.
                activity.clearOrder(activity.getOrder().getId());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Banner visibility lives only in the view: showAlert, hideAlert and isAlertVisible read or
     * write alertView, and the receiver uses that as the shown/hidden state.
     */
    private class ScreenHolder {
        private TextView address;
        private TextView subAddress;
        private View routeCard;
        private TextView batch;
        private TextView route;
        private TextView instructions;
        private View alertView;
        private ImageView alertIcon;
        private TextView alertText;
        private View buttonArrived;
        private View buttonLeft;
        private View buttonDeuRuim;

        public ScreenHolder(View v) {
            address = (TextView) v.findViewById(R.id.point_address);
            subAddress = (TextView) v.findViewById(R.id.point_sub_address);
            routeCard = v.findViewById(R.id.card_route);
            batch = (TextView) v.findViewById(R.id.batch);
            route = (TextView) v.findViewById(R.id.route);
            instructions = (TextView) v.findViewById(R.id.instructions);
            alertView = v.findViewById(R.id.alert_view);
            alertIcon = (ImageView) v.findViewById(R.id.alert_icon);
            alertText = (TextView) v.findViewById(R.id.alert_text);
            buttonArrived = v.findViewById(R.id.fragment_pro_button_arrived);
            buttonLeft = v.findViewById(R.id.fragment_pro_button_left);
            buttonDeuRuim = v.findViewById(R.id.fragment_pro_button_deu_ruim);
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
    }
}
