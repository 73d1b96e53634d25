/*
 * Renders the host OrderProActivity's current order as a column of waypoint cards and highlights
 * the current waypoint. Each card shows a check-in or check-out time only when that time is
 * recorded. The host activity is captured in onAttach. The update receiver is registered on that
 * activity in onCreateView and unregistered in onDestroy. fillScreen rebuilds every card from
 * scratch on each onStart and on each ORDER_UPDATED broadcast, and also wires the CTE button to
 * the activity.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.DateTimeUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.view.Metrics;
import com.rendatix.elke.widget.button.ElkeButton;

import timber.log.Timber;

public class OrderDetailsProFragment extends Fragment {

    private final static String TAG = "OrderDetailsProFragment";

    private ScreenHolder holder;
    private OrderProActivity activity;
    /**
     * Every matching broadcast triggers a full rebuild from activity.getOrder(), so the cards
     * always reflect the order the activity holds at that moment.
     */
    private BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fillScreen();
        }
    };

    private void registerReceiverUpdateOrder() {
        if (null != receiverUpdateOrder) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.update.ORDER_UPDATED");
            // The receiver is registered on the activity, not the view, so it keeps firing until
            // onDestroy unregisters it.
            activity.registerReceiver(receiverUpdateOrder, filter);
        }
    }

    private void unregisterReceiverUpdateOrder() {
        if (null != receiverUpdateOrder) {
            activity.unregisterReceiver(receiverUpdateOrder);
        }
    }

    public OrderDetailsProFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host as OrderProActivity; any other host throws ClassCastException here.
        // fillScreen and the receiver calls depend on this reference.
        this.activity = (OrderProActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_order_details, container, false);
        registerReceiverUpdateOrder();
        holder = new ScreenHolder(fragment);
        return fragment;
    }

    @Override
    public void onStart () {
        super.onStart();
        // Alerts are checked before the cards are redrawn each time the fragment starts.
        activity.getAlertChecker().checkAllAlerts();
        fillScreen();
    }

    private void fillScreen() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Order order = activity.getOrder();
            // The current waypoint is matched by index below. If reading the order or its
            // waypoints throws, the catch only logs it and the list keeps the rows added so far.
            Waypoint current = order.getCurrentWaypoint();

            holder.cteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startCTEFragment();
                }
            });

            // Clearing first keeps repeated calls from onStart and the receiver from stacking
            // duplicate cards.
            holder.pointsView.removeAllViews();

            for (Waypoint point : order.getWaypoints()) {

                // The row is inflated with a null parent, so it gets no layout params from the
                // container; they are set explicitly below.
                final View view = inflater.inflate(R.layout.item_order_point_pro_tab, null);

                // Check if this point is the current one to highlight it
                boolean isCurrent = false;

                // Waypoints are compared by index, not by identity, so a freshly loaded order
                // still highlights the right card.
                if (point.getIndex() == current.getIndex()) {
                    isCurrent = true;
                }

                if (isCurrent) {
                    view.setBackgroundResource(R.drawable.shape_card_border);
                } else {
                    view.setBackgroundResource(R.drawable.shape_card);
                }

                ((TextView) view.findViewById(R.id.point)).setText(StringUtil.getCharForNumber(activity, point.getIndex()));
                ((TextView) view.findViewById(R.id.address)).setText(point.getSubAddress());
                ((TextView) view.findViewById(R.id.packages)).setText(point.getPackages(activity));
                ((TextView) view.findViewById(R.id.client)).setText(point.getClient());

                final TextView checkin = (TextView) view.findViewById(R.id.checkin);

                // A value of 0 or less means not yet arrived and hides the block. The value is in
                // seconds, and multiplying by 1000L makes it milliseconds in long arithmetic: 90
                // becomes 90000.
                if (point.getArrivedAt() > 0) {
                    final String time = DateTimeUtil.getFormattedTime(point.getArrivedAt() * 1000L);
                    checkin.setText(time);
                    view.findViewById(R.id.checkin_view).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.checkin_view).setVisibility(View.GONE);
                }

                final TextView checkout = (TextView) view.findViewById(R.id.checkout);

                // Same rule as check-in: only a positive completion time, converted from seconds
                // to milliseconds, shows the checkout block.
                if (point.getCompletedAt() > 0) {
                    final String time = DateTimeUtil.getFormattedTime(point.getCompletedAt() * 1000L);
                    checkout.setText(time);
                    view.findViewById(R.id.checkout_view).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.checkout_view).setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Adds a 10dp bottom margin, converted to pixels for the device density, to space
                // the cards apart.
                lp.setMargins(0, 0, 0, Metrics.getPixelFromDip(activity, 10));

                view.setLayoutParams(lp);

                // Add view to LinearLayout
                holder.pointsView.addView(view);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the activity does not keep delivering
        // broadcasts to this fragment.
        unregisterReceiverUpdateOrder();
    }

    private class ScreenHolder {

        /**
         * The container for one card per waypoint; fillScreen empties and refills it on every
         * call.
         */
        private LinearLayout pointsView;
        private ElkeButton cteButton;

        public ScreenHolder(View v) {
            pointsView = (LinearLayout) v.findViewById(R.id.points);
            cteButton = (ElkeButton) v.findViewById(R.id.button_view_cte);
        }

    }
}
