/*
 * Drives the current-waypoint tab of a corporate order from the order that the host activity
 * holds. fillScreen rereads that order and sets the texts, the tab title and which buttons show,
 * according to the waypoint's status. It runs on every start and on every ORDER_UPDATED broadcast
 * while the fragment is started, and again after a check-in succeeds. Check-in can first be gated
 * by a distance check, depending on a remote-config flag, and the other buttons hand off to the
 * activity.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.DistanceCalculatorService;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.StringUtil;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * First tab of the corporate order: the current waypoint with its address and instructions, the
 * check-in button, and once checked in, delivery with the receiver's signature, delivery without
 * it (skip protocol) or a problem report. A completed last waypoint finishes the order.
 */
public class OrderCurrentPointCorpFragment extends Fragment {

    /**
     * Public so that the generated members injector can set it; it is filled in onAttach.
     */
    @Inject
    public DistanceCalculatorService distanceCalculatorService;

    @Inject
    public FireBaseRemoteConfigWrapper remoteConfigWrapper;

    private OrderCorpActivity activity;
    private TextView address;
    private TextView subAddress;
    private TextView instructions;
    private View buttonCheckIn;
    private View buttonSignature;
    private View buttonSkipProtocol;
    private View buttonReport;

    /**
     * Any order update redraws the tab.
     */
    private final BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fillScreen();
        }
    };

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both services are set before anything else in
        // the fragment's life uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host must be an OrderCorpActivity, or this cast throws ClassCastException.
        activity = (OrderCorpActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_current_point_corp, container, false);
        address = v.findViewById(R.id.point_address);
        subAddress = v.findViewById(R.id.point_sub_address);
        instructions = v.findViewById(R.id.instructions);
        buttonCheckIn = v.findViewById(R.id.button_check_in);
        buttonSignature = v.findViewById(R.id.button_signature);
        buttonSkipProtocol = v.findViewById(R.id.button_skip_protocol);
        buttonReport = v.findViewById(R.id.button_report);

        // The fragment's class name is passed along so the activity knows which screen started the
        // signature or skip flow.
        String screen = OrderCurrentPointCorpFragment.class.getSimpleName();
        buttonCheckIn.setOnClickListener(view -> checkIn());
        buttonSignature.setOnClickListener(view -> activity.startSignature(screen));
        buttonSkipProtocol.setOnClickListener(view -> activity.startSkipProtocol(screen));
        buttonReport.setOnClickListener(view -> activity.startReport());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the two calls always pair; an
        // update that arrives while the fragment is stopped is covered by the fillScreen call on
        // the next start.
        activity.registerReceiver(receiverUpdateOrder, new IntentFilter("com.rendatix.update.ORDER_UPDATED"));
        fillScreen();
    }

    @Override
    public void onStop() {
        activity.unregisterReceiver(receiverUpdateOrder);
        super.onStop();
    }

    public void fillScreen() {
        Order order = activity.getOrder();
        Waypoint waypoint = order == null ? null : order.getCurrentWaypoint();
        // A broadcast or callback can arrive before the view exists or after it is gone; the view
        // fields are then unusable, so the method does nothing.
        if (waypoint == null || getView() == null) {
            return;
        }
        address.setText(waypoint.getAddress());
        subAddress.setText(waypoint.getSubAddress());
        instructions.setText(waypoint.getInstructions());
        // The tab title shows the waypoint index as a character produced by
        // StringUtil.getCharForNumber.
        activity.setTabTitle(0, getString(R.string.title_tab_point, StringUtil.getCharForNumber(activity, waypoint.getIndex())));

        int status = waypoint.getCurrentPointStatus();
        // With STATUS_GOING only check-in and report show; with STATUS_WAITING signature, skip
        // protocol and report show; with STATUS_COMPLETED none show.
        buttonCheckIn.setVisibility(status == Waypoint.STATUS_GOING ? View.VISIBLE : View.GONE);
        buttonReport.setVisibility(status == Waypoint.STATUS_COMPLETED ? View.GONE : View.VISIBLE);
        int delivery = status == Waypoint.STATUS_WAITING ? View.VISIBLE : View.GONE;
        buttonSignature.setVisibility(delivery);
        buttonSkipProtocol.setVisibility(delivery);
        // Reaching COMPLETED here is what asks the activity to check whether the whole order is
        // done.
        if (status == Waypoint.STATUS_COMPLETED) {
            activity.checkFinish();
        }
    }

    /** Checks in at the current waypoint when the driver is close enough to it (remote setting). */
    private void checkIn() {
        // This assumes the order is loaded; the button only shows after fillScreen has found a
        // current waypoint.
        final Waypoint waypoint = activity.getOrder().getCurrentWaypoint();
        if (!remoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_NEW_DISTANCE_CHECK)) {
            // With the flag off, the check-in is made without any distance test, and the screen
            // refreshes afterwards.
            activity.checkin(waypoint, this::fillScreen);
            return;
        }
        // The allowed distance comes from the order's geofence block threshold.
        double minDistance = activity.getOrder().getGeofence().getBlockDistanceThreshold();
        distanceCalculatorService.checkCheckInAvailability(waypoint, minDistance, availability -> {
            // When the check passes, this is the same check-in as with the flag off; when it
            // fails, the activity shows the blocked screen together with the availability result.
            if (availability.getValue()) {
                activity.checkin(waypoint, this::fillScreen);
            } else {
                activity.openGeoFenceCheckInBlockedUI(waypoint, availability);
            }
            return null;
        });
    }
}
