/*
 * Shows the screen after a charge timed out, with buttons to retry the card charge, change the
 * charge, or report a failure, each delegating to ChargeActivity. It also listens for alert
 * broadcasts and shows one alert banner at a time. An alert with a false status shows the banner
 * when none is visible, and a later alert with the same action and a true status hides it.
 * currentAlertAction links those two broadcasts and is also passed to the alert checker when the
 * banner is tapped.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.model.Alert;

public class ChargeTimeoutFragment extends Fragment {

	private static final String TAG = "ChargeTimeoutFragment";

	private ChargeActivity activity;

	private ScreenHolder holder;

	/**
	 * Action of the alert currently shown in the banner, or empty when no banner is shown.
	 */
	private String currentAlertAction = "";

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Bluetooth, paired-device and internet actions are checked here, and registerReceiver
			// subscribes to all three.
			if ("com.rendatix.alert.BLUETOOTH".equalsIgnoreCase(intent
					.getAction())
					|| "com.rendatix.alert.PAIRED.DEVICE".equalsIgnoreCase(intent
							.getAction())
					|| "com.rendatix.alert.INTERNET".equalsIgnoreCase(intent
							.getAction())) {

				Alert alert = (Alert) intent
						.getSerializableExtra("alert");

				if (alert == null) {
					return;
				}

				// exibe alerta
				if (!holder.isAlertVisible() && !alert.getStatus()) {

					currentAlertAction = alert.getAction();

					setAlert(alert);

					holder.showAlert();

				} else if(holder.isAlertVisible() && alert.getAction().equals(currentAlertAction) && alert.getStatus()){

					holder.hideAlert();

					setAlert(null);

					currentAlertAction = "";

				}

			}

		}

	};

	/**
	 * Registers on the activity for the three alert actions. It is called from onCreateView and
	 * undone in onDestroy.
	 */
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

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.activity = (ChargeActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_charge_timeout,
				container, false);

		holder = new ScreenHolder(view);

		// Registered after holder is created, because onReceive reads holder to check and toggle
		// the banner.
		registerReceiver();

		holder.buttonRedo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					activity.startChargeWithCard();

			}
		});

		holder.buttonChange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					activity.startCharge();

			}
		});

		holder.buttonFail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					activity.startReportAlert();

			}
		});

		holder.alertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Tapping the banner asks the activity's alert checker to show the dialog for the
				// action of the alert being shown.
				activity.getAlertChecker().showDialog(currentAlertAction);

			}
		});

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		// On every start, Bluetooth and paired-device state are checked again through the
		// activity's alert checker.
		activity.getAlertChecker().checkBluetooth();
		activity.getAlertChecker().checkPairedDevice();

	}

	/**
	 * Define o alerta em exibicao
	 */
	public void setAlert(Alert alert) {

		// A null alert clears both the icon and the text. The receiver uses this when it hides the
		// banner.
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

		unregisterReceiver();
	}
	
	private class ScreenHolder {

		private View buttonRedo;
		private View buttonChange;
		private View buttonFail;

		private View alertView;
		private ImageView alertIcon;
		private TextView alertText;

		public ScreenHolder(View view) {

			buttonRedo = view.findViewById(R.id.button_redo);
			buttonChange = view.findViewById(R.id.button_change);
			buttonFail = view.findViewById(R.id.button_charge_fail);

			alertView = view.findViewById(R.id.alert_view);
			alertIcon = (ImageView) view.findViewById(R.id.alert_icon);
			alertText = (TextView) view.findViewById(R.id.alert_text);
		}

		/**
		 * Mostra view de alerta
		 */
		public void showAlert() {
			alertView.setVisibility(View.VISIBLE);
		}

		/**
		 * Oculta view de alerta
		 */
		public void hideAlert() {
			alertView.setVisibility(View.GONE);
		}

		/**
		 * verifica se a view esta visivel
		 */
		public boolean isAlertVisible() {
			// The banner counts as visible only when VISIBLE. INVISIBLE and GONE both read as
			// hidden.
			return alertView.getVisibility() == View.VISIBLE;
		}

	}

}
