/*
 * Shows one offer passed in through the fragment's arguments and counts down its remaining
 * seconds. A self-reposting runnable recomputes the time left once a second from the offer's
 * expiry and the current time. The activity is finished when that time reaches zero or the driver
 * rejects. Accepting stops the countdown first and then hands the offer to the activity.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.util.SysUtil;

/**
 * An offer of the older kind (not a React Native one): its price, distance, time and points, and
 * the seconds left to answer. Accepting hands the offer to the election (OrderAllocatingFragment);
 * rejecting it, or letting the time run out, closes the screen, and the activity then reports the
 * offer as rejected.
 */
public class OrderOfferFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the offer.
     */
    private static final String ORDER_OFFER = "order";

    private OrderOfferActivity activity;
    private OrderOffer orderOffer;
    private TextView expiresView;

    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * fragment.
     */
    private final Handler handExpires = new Handler();
    /**
     * Each run calls showTimeLeft, which posts this same runnable again, so the countdown keeps
     * going until expiry or removal.
     */
    private final Runnable runExpires = new Runnable() {
        public void run() {
            showTimeLeft();
        }
    };

    public static OrderOfferFragment newInstance(OrderOffer orderOffer) {
        OrderOfferFragment fragment = new OrderOfferFragment();
        Bundle args = new Bundle();
        args.putSerializable(ORDER_OFFER, orderOffer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OrderOfferActivity) context;
        // getArguments is set only by newInstance; a fragment built any other way fails here.
        orderOffer = (OrderOffer) getArguments().getSerializable(ORDER_OFFER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_offer, container, false);

        // Without pricing, the price text keeps whatever the layout holds.
        if (orderOffer.getPricing() != null) {
            ((TextView) view.findViewById(R.id.offer_price)).setText(getString(R.string.text_offer_price, orderOffer.getPricing().getTotal_dr()));
        }
        ((TextView) view.findViewById(R.id.offer_distance)).setText(getString(R.string.text_offer_distance, orderOffer.getDistanceFormatted()));
        ((TextView) view.findViewById(R.id.offer_time)).setText(getString(R.string.text_offer_time, orderOffer.getTimeInMinutes()));

        LinearLayout points = view.findViewById(R.id.offer_points);
        // One plain TextView per point, with the label and its packages, is added in list order.
        if (orderOffer.getPackages() != null) {
            for (OrderOffer.Point point : orderOffer.getPackages()) {
                TextView pointView = new TextView(activity);
                pointView.setText(point.getLabel() + " " + point.getPackages(activity));
                points.addView(pointView);
            }
        }

        view.findViewById(R.id.button_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is removed first, so a pending tick cannot finish the activity
                // after the offer is accepted.
                handExpires.removeCallbacks(runExpires);
                // The activity is told an action was taken and its actions are stopped before the
                // election screen starts.
                activity.tookAction();
                activity.stopActions();
                activity.startOrderAllocating(orderOffer);
            }
        });
        view.findViewById(R.id.button_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting only finishes the activity; the countdown is removed later in
                // onDestroy.
                activity.finish();
            }
        });

        expiresView = view.findViewById(R.id.offer_expires);
        showTimeLeft();
        return view;
    }

    /** Counts down to the offer's expiry (server time, in seconds); an offer without one has no countdown. */
    private void showTimeLeft() {
        // A zero or negative expiry means no countdown: nothing is shown and nothing is posted.
        if (orderOffer.getExpiresOn() <= 0) {
            return;
        }
        // For example, with expiresOn 1000 and a current time of 970, left is 30, and one second
        // later it is recomputed as 29; since each tick reads the clock, a late tick does not add
        // drift.
        long left = orderOffer.getExpiresOn() - SysUtil.getCurrentTime(activity);
        // Expiry closes the screen the same way a rejection does.
        if (left <= 0) {
            activity.finish();
            return;
        }
        expiresView.setText(getString(R.string.text_offer_expires, left));
        handExpires.postDelayed(runExpires, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so it cannot run after the fragment is destroyed.
        handExpires.removeCallbacks(runExpires);
    }
}
