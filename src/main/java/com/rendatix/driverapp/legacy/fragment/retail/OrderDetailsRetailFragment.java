/*
 * Shows the current order's waypoints as a stack of cards, one card per waypoint, redrawn each
 * time the screen starts and whenever an ORDER_UPDATED broadcast arrives. The host activity, kept
 * from onAttach, supplies the order and the alert checker. onCreateView inflates the layout,
 * registers the broadcast receiver and builds the ScreenHolder, which fillScreen needs. fillScreen
 * rebuilds every card from scratch and hands each card's status badge and receipt line to two
 * helpers. The receiver is unregistered in onDestroy.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.NarrowerOutlineProvider;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.view.Metrics;
import com.rendatix.elke.widget.button.ElkeButton;

import timber.log.Timber;

public class OrderDetailsRetailFragment extends Fragment {
    private static final String TAG = "OrderDetailsRetailFragment";

    /**
     * Built in onCreateView. If fillScreen runs before that, it throws; the exception is caught
     * and logged.
     */
    private ScreenHolder holder;
    /**
     * Set in onAttach by casting the host, so hosting this fragment in any other activity fails
     * with a ClassCastException.
     */
    private OrderRetailActivity activity;

    private Order order;
    /**
     * Set by fillScreen before the card loop. setStatusDescriptionPoint compares each waypoint's
     * index against it, so it must be set before that helper is called.
     */
    private Waypoint currentPoint;

    /**
     * The intent's contents are ignored. Any broadcast matching the filter triggers a full redraw
     * of the card list.
     */
    private BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            fillScreen();
        }
    };

    private void registerReceiverUpdateOrder() {
        if (receiverUpdateOrder != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.update.ORDER_UPDATED");
            // Registered on the host activity, so the same activity must unregister it, which
            // onDestroy does.
            activity.registerReceiver(receiverUpdateOrder, filter);
        }
    }

    private void unregisterReceiverUpdateOrder() {
        if(receiverUpdateOrder != null) {
            activity.unregisterReceiver(receiverUpdateOrder);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (OrderRetailActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);

        // activity is already set here because onAttach runs before onCreateView.
        registerReceiverUpdateOrder();

        holder = new ScreenHolder(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Alerts are checked every time the fragment starts, before the cards are redrawn.
        activity.getAlertChecker().checkAllAlerts();
        fillScreen();
    }

    private void fillScreen() {
        // Any exception, such as a null order or a missing view, is logged and leaves the list
        // holding whatever cards were added before the failure.
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            order = activity.getOrder();

            // se nao for pro e o botao existe, esconde
            if(!order.isPro() && holder.cteButton != null) {
                holder.cteButton.setVisibility(View.GONE);
            }

            currentPoint = order.getCurrentWaypoint();

            // The list is cleared first, so each redraw replaces the cards instead of appending a
            // second set.
            holder.pointsView.removeAllViews();
            for (Waypoint point : order.getWaypoints()) {
                // The card is inflated without a parent, so its margins come from the LayoutParams
                // built below rather than from the item layout.
                View view = inflater.inflate(R.layout.item_order_point_tab, null);
                view.findViewById(R.id.card_detail).setOutlineProvider(new NarrowerOutlineProvider());
                TextView point_icon = (TextView) view.findViewById(R.id.point);
                TextView description_point = (TextView) view.findViewById(R.id.indication_point);
                TextView address = (TextView) view.findViewById(R.id.address);
                TextView client = (TextView) view.findViewById(R.id.client);

                // The badge and the "Ponto" label use the same character, derived from the
                // waypoint index.
                point_icon.setText(StringUtil.getCharForNumber(activity, point.getIndex()));
                description_point.setText("Ponto " + StringUtil.getCharForNumber(activity, point.getIndex()));

                setStatusDescriptionPoint(point, view, point_icon);

                address.setText(point.getSubAddress());
                // The client line is hidden on every card.
                client.setVisibility(View.GONE);

                setReceipt(point, view);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // A 10dp bottom margin, converted to pixels, separates one card from the next.
                params.setMargins(0, 0, 0, Metrics.getPixelFromDip(activity, 10));
                view.setLayoutParams(params);

                holder.pointsView.addView(view);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A receipt line is shown only when the waypoint has a receipt with status code 2 or more.
     * Code 2 shows the signer's name through a formatted string. Any higher code, for example 4,
     * shows the receipt's own status text in red. A null receipt or a code such as 1 hides the
     * line.
     */
    private void setReceipt(Waypoint point, View view) {
        TextView receipt = (TextView) view.findViewById(R.id.receipt);
        // exibe o receipt apenas a partir do status 2
        if(point.getReceipt() != null && point.getReceipt().getStatusCode() >= 2) {
            receipt.setVisibility(View.VISIBLE);
            if(point.getReceipt().getStatusCode() == 2) {
                receipt.setText(getString(R.string.comp_signed_by, point.getReceipt().getName()));
            } else {
                receipt.setText(point.getReceipt().getStatus());
                receipt.setTextColor(getResources().getColor(R.color.app_base_red));
            }
        } else {
            receipt.setVisibility(View.GONE);
        }
    }

    /**
     * Three independent checks pick the badge. Status 0 on the current waypoint (same index) shows
     * the "going" badge. Status 0 on any other waypoint hides the badge and draws a plain circle
     * behind the letter. Status 2 shows the "done" badge and circle. Any other status, such as 1,
     * keeps the layout defaults. If currentPoint is null, the first check throws, and fillScreen's
     * catch stops the loop.
     */
    private void setStatusDescriptionPoint(Waypoint point, View view, TextView text_point) {
        TextView waypoint_status = (TextView) view.findViewById(R.id.waypoint_status);
        //set status text View
        if (point.getCurrentPointStatus() == 0 && point.getIndex() == currentPoint.getIndex()) {
            waypoint_status.setText(getString(R.string.text_waypoint_status_going));
            waypoint_status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_waypoint_status_going));
        }

        if (point.getCurrentPointStatus() == 0 && point.getIndex() != currentPoint.getIndex()) {
            waypoint_status.setVisibility(View.GONE);
            text_point.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_text_point));
        }

        if (point.getCurrentPointStatus() == 2) {
            waypoint_status.setText(getString(R.string.text_waypoint_status_done));
            waypoint_status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_waypoint_status_done));
            text_point.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_text_point_done));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration done in onCreateView.
        unregisterReceiverUpdateOrder();
    }

    /**
     * Caches the two view lookups. cteButton can be null when the layout lacks that id, which is
     * why fillScreen checks it before hiding it.
     */
    private class ScreenHolder {
        private LinearLayout pointsView;
        private ElkeButton cteButton;

        public ScreenHolder(View view) {
            pointsView = (LinearLayout) view.findViewById(R.id.points);
            cteButton = (ElkeButton) view.findViewById(R.id.button_view_cte);
        }
    }
}
