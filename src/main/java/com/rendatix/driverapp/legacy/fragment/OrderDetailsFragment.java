/*
 * Shows each waypoint of the order held by the host activity as a card in a vertical list, with
 * its letter, a status badge, the address and a receipt line. The host activity is stored in
 * onAttach and supplies both the order and the alert checker. The view holder is built in
 * onCreateView, so fillScreen needs both of these before it runs. The list is rebuilt from scratch
 * on every onStart, and again whenever an ORDER_UPDATED broadcast reaches the receiver that is
 * registered on the activity in onCreateView and removed in onDestroy.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.NarrowerOutlineProvider;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.view.Metrics;
import com.rendatix.elke.widget.button.ElkeButton;

import timber.log.Timber;

public class OrderDetailsFragment extends Fragment {
	
	private final static String TAG = OrderDetailsFragment.class.getSimpleName();
	
	private OrderCorpActivity activity;
	private Order order;
	private ScreenHolder holder;
	private Waypoint currentPoint;

	/**
	 * Rebuilds the whole list on each update broadcast. A receiver registered without a handler
	 * runs on the main thread, so it can touch views directly.
	 */
	private BroadcastReceiver receiverUpdateOrder = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			fillScreen();
		}
	};

	private void registerReceiverUpdateOrder() {
		if (receiverUpdateOrder != null){
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.rendatix.update.ORDER_UPDATED");
			// The receiver is registered on the activity rather than the fragment, so it stays
			// active until the matching unregister in onDestroy.
			activity.registerReceiver(receiverUpdateOrder, intentFilter);
		}
	}

	private void unregisterReceiverUpdateOrder() {
		if (receiverUpdateOrder != null){
			activity.unregisterReceiver(receiverUpdateOrder);
		}
	}
	
	@Override	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is any other activity type. Every later
		// use of the order and the alert checker depends on this field.
		this.activity = (OrderCorpActivity) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_details, container, false);
		registerReceiverUpdateOrder();
		holder = new ScreenHolder(view);
		return view;
	}
	
	public void onStart() {
		super.onStart();
		// Alerts are checked before the list is drawn, each time the fragment becomes visible.
		activity.getAlertChecker().checkAllAlerts();
		fillScreen();	
	}

	private void fillScreen() {
		// Any exception, such as a null order or a missing view, is only logged. Rows already
		// added before the failure stay on screen.
		try {
			LayoutInflater inflaterRendatix = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			order = activity.getOrder();
			// The CTe button is only ever hidden here and nothing in this class shows it again, so
			// once a non-pro order hides it, it stays gone for the life of this view.
			if (!order.isPro()) {
				if (holder.cteButton != null) {
					holder.cteButton.setVisibility(View.GONE);
				}
			}
			currentPoint = order.getCurrentWaypoint();

			// Old rows are removed first so that repeated calls do not duplicate the cards.
			holder.pointsView.removeAllViews();

			for (Waypoint point : order.getWaypoints()) {

				// The row is inflated with no parent, so its layout params are set by hand below
				// before it is added.
				View view = inflaterRendatix.inflate(
						R.layout.item_order_point_tab, null);
				View viewCardDetail = view.findViewById(R.id.card_detail);
				viewCardDetail.setOutlineProvider(new NarrowerOutlineProvider());
				TextView tvPoint = (TextView) view.findViewById(R.id.point);
				tvPoint.setText(StringUtil.getCharForNumber(activity,
						point.getIndex()));

				TextView tvPointIndication = (TextView) view.findViewById(R.id.indication_point);
				tvPointIndication.setText("Ponto " + StringUtil.getCharForNumber(activity, point.getIndex()));

				setStatusDescriptionPoint(point, view, tvPoint);

				TextView tvAddress = (TextView) view.findViewById(R.id.address);
				tvAddress.setText(point.getSubAddress());

				TextView tvClient = (TextView) view.findViewById(R.id.client);
				tvClient.setVisibility(View.GONE);

				setReceipt(point, view);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 10dp bottom margin is converted to pixels for the screen density and spaces
				// the cards apart.
				params.setMargins(0, 0, 0,
						Metrics.getPixelFromDip(activity, 10));

				view.setLayoutParams(params);
				holder.pointsView.addView(view);
			}
		} catch (Exception e) {
			Timber.e(e);
		}

	}

	/**
	 * The receipt line is shown only when a receipt exists with status code 2 or higher. Code 2
	 * shows the signed-by text with the signer's name, and any higher code shows the receipt's own
	 * status text in red. A null receipt, or a code below 2, hides the line.
	 */
	private void setReceipt(Waypoint point, View view) {
		TextView tvReceipt = (TextView) view.findViewById(R.id.receipt);
		if (point.getReceipt() != null && point.getReceipt().getStatusCode() >= 2) {
			tvReceipt.setVisibility(View.VISIBLE);	
			if (point.getReceipt().getStatusCode() == 2) {
				tvReceipt.setText(getString(R.string.comp_signed_by, point.getReceipt().getName()));
			} else {
				tvReceipt.setText(point.getReceipt().getStatus());
				tvReceipt.setTextColor(getResources().getColor(R.color.app_base_red));
			}
		} else {
			tvReceipt.setVisibility(View.GONE);
		}
	}

	/**
	 * Because && binds tighter than ||, the first test means status 0, or status 1 on the current
	 * point. The checks run in order and can overwrite each other: a status 0 point that is not
	 * current first gets the going badge, then has it hidden and gets a plain circle. A current
	 * status 0 point keeps the going badge, status 2 gets the done badge and circle, and status 1
	 * on a non-current point keeps its inflated look. currentPoint must already be set by
	 * fillScreen.
	 */
	private void setStatusDescriptionPoint(Waypoint point, View view, TextView tvPoint) {
		TextView tvWaypointStatusDescription = (TextView) view.findViewById(R.id.waypoint_status);
		if (point.getCurrentPointStatus() == 0 ||
				point.getCurrentPointStatus() == 1 && point.getIndex() == currentPoint.getIndex()) {

			tvWaypointStatusDescription.setText(getString(R.string.text_waypoint_status_going));
			tvWaypointStatusDescription.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_waypoint_status_going));

		}
		if (point.getCurrentPointStatus() == 0 && point.getIndex() != currentPoint.getIndex()) {
			tvWaypointStatusDescription.setVisibility(View.GONE);
			tvPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_text_point));
		}
		if (point.getCurrentPointStatus() == 2) {
			tvWaypointStatusDescription.setText(getString(R.string.text_waypoint_status_done));
			tvWaypointStatusDescription.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_waypoint_status_done));
			tvPoint.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_around_text_point_done));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiverUpdateOrder();
	}

	/**
	 * Caches the list container and the CTe button that fillScreen reuses on every rebuild.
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
