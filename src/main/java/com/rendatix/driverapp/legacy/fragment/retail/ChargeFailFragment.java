/*
 * Screen shown after a failed charge, with an optional message passed in through newInstance. Its
 * buttons route back into ChargeActivity: retry with card, change payment method, or report the
 * failure. Retry and report first check the saved charge state, so a task that is already fully
 * paid goes to the success screen instead. A BroadcastReceiver, registered when the view is
 * created and unregistered in onDestroy, listens for three alert actions and toggles an alert
 * banner held in ScreenHolder; currentAlertAction records which alert the banner shows, so a tap
 * can open the matching dialog.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Task;

public class ChargeFailFragment extends Fragment {
	private static final String MESSAGE = "message";
	private ChargeActivity activity;
	private ScreenHolder holder;
	/**
	 * Action of the alert currently shown in the banner, or empty when none is shown; a later
	 * broadcast with a true status can clear the banner only if its action matches this value.
	 */
	private String currentAlertAction = "";

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.rendatix.alert.BLUETOOTH".equalsIgnoreCase(intent.getAction()) ||
					"com.rendatix.alert.PAIRED.DEVICE".equalsIgnoreCase(intent.getAction()) ||
					"com.rendatix.alert.INTERNET".equalsIgnoreCase(intent.getAction())) {
				Alert alert = (Alert) intent.getSerializableExtra("alert");
				if (alert != null) {
					// A false status is treated as a problem, and it is shown only when no banner
					// is already up, so while one alert is visible other failing actions are
					// ignored. A true status hides the banner only when it comes from the same
					// action; for example, an internet alert with a true status leaves a bluetooth
					// banner in place.
					if (!holder.isAlertVisible() && !alert.getStatus()) {
						currentAlertAction = alert.getAction();
						setAlert(alert);
						holder.showAlert();
					} else if (holder.isAlertVisible() && alert.getAction().equals(currentAlertAction) && alert.getStatus()) {
						holder.hideAlert();
						setAlert(null);
						currentAlertAction = "";
					}
				}
			}
		}
	};

	private void registerReceiver() {
		if (receiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.rendatix.alert.BLUETOOTH");
			filter.addAction("com.rendatix.alert.PAIRED.DEVICE");
			filter.addAction("com.rendatix.alert.INTERNET");
			activity.registerReceiver(receiver, filter);
		}
	}

	private void unregisterReceiver() {
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
		}
	}

	/**
	 * The message is stored under MESSAGE and read back in onCreateView; a null or empty message
	 * leaves the text that the layout already has.
	 */
	public static ChargeFailFragment newInstance(String message) {
		ChargeFailFragment fragment = new ChargeFailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(MESSAGE, message);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ChargeActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_charge_fail, group, false);
		this.holder = new ScreenHolder(view);
		if ( (getArguments() != null ) && ( !TextUtils.isEmpty(getArguments().getString(MESSAGE)))) {
			holder.message.setText(getArguments().getString(MESSAGE));
		}

		this.registerReceiver();

		holder.buttonRedo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Even on retry, a task whose saved state shows nothing left to charge goes
				// straight to success instead of starting another card charge.
				if (finishedCharges()) {
					activity.startSuccess();
				} else {
					activity.startChargeWithCard();
				}
			}
		});
		holder.buttonChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.startCharge();
			}
		});
		holder.buttonFail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (finishedCharges()) {
					activity.startSuccess();
				} else {
					activity.startReportAlert();
				}
			}
		});
		holder.alertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.getAlertChecker().showDialog(currentAlertAction);
			}
		});
		return view;
	}

	/**
	 * Returns true only when a saved charge state exists for the current task id, its stored
	 * taskId matches, and ChargeStatePref reports no charge remaining for the charges already
	 * done; a missing state counts as not finished.
	 */
	private boolean finishedCharges() {
		Task currentTask = activity.getTask();
		ChargeStatePref.ChargeState savedState =
				ChargeStatePref.restoreChargeState(activity, currentTask.getId());
		return (
				savedState != null &&
				savedState.taskId == currentTask.getId() &&
				!ChargeStatePref.hasChargeRemaining(savedState.chargesDone, currentTask)
		);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reruns the bluetooth and paired-device checks on every resume, not only on the first
		// display.
		activity.getAlertChecker().checkBluetooth();
		activity.getAlertChecker().checkPairedDevice();
	}

	/**
	 * set alert status
	 * @param alert
	 */
	public void setAlert(Alert alert) {
		// A null alert clears the icon and the text but does not change the banner's visibility;
		// callers show or hide the banner separately.
		if (alert == null) {
			holder.alertIcon.setImageDrawable(null);
			holder.alertText.setText("");
		} else {
			holder.alertIcon.setImageResource(alert.getIcon());
			holder.alertText.setText(alert.getDescription());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration done in onCreateView.
		unregisterReceiver();
	}

	/**
	 * Holder to hold the elements of the layout passed on a class so it can be
	 * easier to access them later.
	 */
	private class ScreenHolder {
		private View buttonRedo;
		private View buttonChange;
		private View buttonFail;

		private View alertView;
		private ImageView alertIcon;
		private TextView alertText;

		private TextView message;

		public ScreenHolder(View view) {
			this.buttonRedo = view.findViewById(R.id.button_redo);
			this.buttonChange = view.findViewById(R.id.button_change);
			this.buttonFail = view.findViewById(R.id.button_charge_fail);

			this.alertView = view.findViewById(R.id.alert_view);
			this.alertIcon = (ImageView) view.findViewById(R.id.alert_icon);
			this.alertText = (TextView) view.findViewById(R.id.alert_text);

			this.message = (TextView) view.findViewById(R.id.message);
		}

		public void showAlert() {
			this.alertView.setVisibility(View.VISIBLE);
		}

		public void hideAlert() {
			this.alertView.setVisibility(View.GONE);
		}

		public boolean isAlertVisible() {
			return (View.VISIBLE == this.alertView.getVisibility());
		}

	}

}
