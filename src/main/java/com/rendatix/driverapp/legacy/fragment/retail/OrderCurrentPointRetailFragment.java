/*
 * Drives the current-point tab of a retail order, much like the corporate tab but without a
 * distance check or skip protocol. fillScreen rereads the activity's order on start, on
 * ORDER_UPDATED broadcasts and after check-in, and shows the buttons for the point's status. The
 * signature button goes through deliverNext, which looks only at the first task still to check and
 * sends it to pickup, charge or signature.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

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

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.StringUtil;

/**
 * First tab of the retail order: the current point with its address and instructions, the
 * check-in button and, once checked in, the pickup of its items or the delivery of the next one:
 * the customer is charged first when the task carries a charge, then signs. A completed last point
 * finishes the order.
 */
public class OrderCurrentPointRetailFragment extends Fragment {

    private OrderRetailActivity activity;
    private TextView address;
    private TextView subAddress;
    private TextView instructions;
    private View buttonCheckIn;
    private View buttonSignature;
    private View buttonSkipProtocol;
    private View buttonReport;

    private final BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fillScreen();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderRetailActivity, or this cast throws ClassCastException.
        activity = (OrderRetailActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the corporate layout, so the skip-protocol button exists but is given no listener
        // here.
        View v = inflater.inflate(R.layout.fragment_order_current_point_corp, container, false);
        address = v.findViewById(R.id.point_address);
        subAddress = v.findViewById(R.id.point_sub_address);
        instructions = v.findViewById(R.id.instructions);
        buttonCheckIn = v.findViewById(R.id.button_check_in);
        buttonSignature = v.findViewById(R.id.button_signature);
        buttonSkipProtocol = v.findViewById(R.id.button_skip_protocol);
        buttonReport = v.findViewById(R.id.button_report);

        // Check-in happens straight away, with no distance or remote-config gate, and the screen
        // refreshes after it.
        buttonCheckIn.setOnClickListener(view -> activity.checkin(activity.getOrder().getCurrentWaypoint(), this::fillScreen));
        buttonSignature.setOnClickListener(view -> deliverNext());
        buttonReport.setOnClickListener(view -> activity.startReport());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; the fillScreen call here covers any update missed
        // while the fragment was stopped.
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
        // A broadcast or callback can arrive before the view is created or after it is gone; the
        // method then skips all work.
        if (waypoint == null || getView() == null) {
            return;
        }
        address.setText(waypoint.getAddress());
        subAddress.setText(waypoint.getSubAddress());
        instructions.setText(waypoint.getInstructions());
        activity.setTabTitle(0, getString(R.string.title_tab_point, StringUtil.getCharForNumber(activity, waypoint.getIndex())));

        int status = waypoint.getCurrentPointStatus();
        buttonCheckIn.setVisibility(status == Waypoint.STATUS_GOING ? View.VISIBLE : View.GONE);
        buttonReport.setVisibility(status == Waypoint.STATUS_COMPLETED ? View.GONE : View.VISIBLE);
        // In STATUS_WAITING only signature and report show; skip protocol is hidden in every
        // status.
        buttonSignature.setVisibility(status == Waypoint.STATUS_WAITING ? View.VISIBLE : View.GONE);
        buttonSkipProtocol.setVisibility(View.GONE);
        // A completed point asks the activity to check whether the order is finished.
        if (status == Waypoint.STATUS_COMPLETED) {
            activity.checkFinish();
        }
    }

    /** At a pickup point the items are checked; at a delivery point the next pending task is charged or signed. */
    private void deliverNext() {
        Waypoint waypoint = activity.getOrder().getCurrentWaypoint();
        // An empty list leaves the button with no effect.
        if (waypoint.getPackagesToCheck().isEmpty()) {
            return;
        }
        // Only the first pending task counts, so tasks are handled one press at a time, in list
        // order.
        Task task = waypoint.getPackagesToCheck().get(0);
        // Pickup comes before charge, and charge comes before signature: a pickup task never goes
        // to charging, and a chargeable delivery goes to the charge screen instead of straight to
        // signing.
        if (task.isPickup()) {
            activity.startPickup();
        } else if (task.getCharge() != null && task.getCharge().isChargeable()) {
            activity.startCharge(task);
        } else {
            activity.startSignature(task);
        }
    }
}
