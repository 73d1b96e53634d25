/*
 * Runs a four-step wizard that guides the user to pick a Bluetooth device and save it as the
 * payment terminal. Each step's button moves to the next step, and the first button also starts
 * device discovery with a 12-second timer. At step four the device list is shown; the host
 * activity fills it through updateTerminalList. Tapping a device opens a confirmation dialog that
 * stores the device and closes the activity. Separately, a broadcast receiver shows or hides an
 * alert banner for Bluetooth state, using the holder views built in onCreateView and the
 * currentAlertAction field.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.PairingTerminalActivity;
import com.rendatix.driverapp.legacy.adapter.BluetoothListAdapter;
import com.rendatix.driverapp.legacy.bluetooth.BluetoothManager;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.model.Alert;

import java.util.ArrayList;
import java.util.HashSet;

import timber.log.Timber;

public class PairingTerminalFragment extends Fragment {
	
	private static final String TAG = "PairingTerminalFragment";
	/**
	 * Discovery timeout in milliseconds (12 seconds); with ONE_SECOND as the tick interval the
	 * timer ticks about once per second until it finishes.
	 */
	private static final int DISCOVERY_TIMEOUT = 12000;
	private static final int ONE_SECOND = 1000;

	private BroadcastReceiver receiver;
	
	private PairingTerminalActivity activity;
	private ScreenHolder holder;
	/**
	 * Action of the alert now shown in the banner, or "" when none; it is matched against incoming
	 * broadcasts to decide hiding and is passed to showDialog when the banner is tapped.
	 */
	private String currentAlertAction; 
	/**
	 * Current wizard step, 1 to 4, written only by the ScreenHolder step methods.
	 */
	private int step;

	public int getStep() {
		return step;
	}
	
	public PairingTerminalFragment() {
		this.currentAlertAction = "";
		this.step = 1;
		// The receiver is built in the constructor but only registered in onCreate and
		// unregistered in onDestroy, so it outlives any single view created by onCreateView.
		this.receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// ### alert control
				Alert alert = (Alert)intent.getSerializableExtra("alert");
				if (alert != null) {
					if (alert.getAction().equals("com.rendatix.alert.BLUETOOTH")) {
						// A false status shows the banner only while it is hidden, and a true
						// status hides it only while it is visible for the same action; e.g. two
						// false broadcasts in a row show it once, and a true broadcast with the
						// banner hidden does nothing.
						if (!holder.isAlertVisible() && !alert.getStatus()) {
							currentAlertAction = alert.getAction();
							setAlert(alert);
							holder.showAlert();
						} else if (holder.isAlertVisible() && 
								alert.getAction().equals(currentAlertAction) && 
									alert.getStatus()) {
							holder.hideAlert();
							setAlert(null);
							currentAlertAction = "";
						}
					}
				} else {
					Log.i(TAG, "* Broadcast receiver without alert object");
				}
			}
		};
	}
	/**
	 * Listens for the single Bluetooth alert action, the same one the receiver checks for.
	 */
	private void registerReceiver() {
		if (receiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.rendatix.alert.BLUETOOTH");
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
		// The host must be a PairingTerminalActivity; any other activity makes this cast throw
		// ClassCastException.
		this.activity = (PairingTerminalActivity) activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerReceiver();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_pairing_device, container, false);
		holder = new ScreenHolder(v);
		// Every new view starts at step 1, whatever step was shown before.
		holder.step1();
		fillScreen();
		return v;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Asks the alert checker to report the bluetooth state, which comes back through the
		// receiver as a com.rendatix.alert.BLUETOOTH broadcast.
		activity.getAlertChecker().checkBluetooth();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Requested again on each resume, so Bluetooth is switched back on if it was turned off
		// while the screen was paused.
		BluetoothManager.turnBluetoothOn();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}
	
	private void startDiscovery() {
		activity.getBluetoothManager().startDiscovery();
		
		// Timer to finish the search if nothing found
		CountDownTimer timer = new CountDownTimer(DISCOVERY_TIMEOUT, ONE_SECOND) {
			@Override
			public void onTick(long millisUntilFinished) {
				Log.d(TAG, "Bluetooth discovery timeout: " + millisUntilFinished);
			}
			@Override
			public void onFinish() {
				activity.discoveryCallback(new HashSet<BluetoothDevice>(), true);
			}
		};
		timer.start();
	}
	
	/**
	 * The set is copied into a list in HashSet iteration order, so the order of rows is not fixed
	 * between calls; the cast relies on fillScreen having installed a BluetoothListAdapter.
	 */
	public void updateTerminalList(HashSet<BluetoothDevice> devices) {
		if (holder.deviceList != null) {
			BluetoothListAdapter adapter = (BluetoothListAdapter) holder.deviceList.getAdapter();
			adapter.setDevices(new ArrayList<BluetoothDevice>(devices));
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * The dialog cannot be cancelled, so the user must choose. Confirming saves the device and
	 * finishes the activity; if saving throws, the error is logged and the activity stays open.
	 * Back only closes the dialog.
	 */
	public void confirmTerminal(final BluetoothDevice device) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			   builder
			   	  .setTitle(R.string.dialog_title_confirm_terminal)
				  .setMessage(device.getName())
				  .setCancelable(false)
				  .setPositiveButton(R.string.dialog_button_confirm, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
						  try {
							PaymentTerminalPref.setTerminal(activity, device);
							activity.finish();
						  } catch (Exception e) {
							  Timber.e(e);
						  }
					  }
				  })
				  .setNegativeButton(R.string.dialog_button_back, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
					  }
				  })
				  .create()
				  .show();
	}
	private void fillScreen() {
		// A new adapter is installed each time this runs, so calling it again empties the device
		// list.
		holder.deviceList.setAdapter(new BluetoothListAdapter(activity, R.layout.item_pairing_device, R.id.title));
		holder.alertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.getAlertChecker().showDialog(currentAlertAction);
			}
		});
		holder.deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// The tapped position indexes the adapter's device list; any failure, such as
					// a stale position, is logged instead of crashing.
					BluetoothDevice device = ((BluetoothListAdapter)holder.deviceList.getAdapter()).getDevices().get(position);
					confirmTerminal(device);
				} catch (Exception e) {
					Timber.e(e);
				}
			}
		});
		holder.button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Discovery starts as the user leaves step 1, so by step 4 it may still be running
				// or already finished.
				startDiscovery();
				holder.step2();
			}
		});
		holder.button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.step3();
			}
		});
		holder.button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.step4();
			}
		});
		holder.button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Try again resets the wizard to step 1 and rebinds a fresh, empty adapter through
				// fillScreen.
				holder.step1();
				fillScreen();
			}
		});
	}
	public void setAlert(Alert alert) {
		// A null alert clears both the icon and the text.
		if (alert == null) {
			holder.alertIcon.setImageDrawable(null);
			holder.alertText.setText("");
		} else {
			holder.alertIcon.setImageResource(alert.getIcon());
			holder.alertText.setText(alert.getDescription());
		}
	}
	public void hideProgress() {
		// The isAdded checks let the activity call these methods after the fragment is detached
		// without touching its views.
		if (isAdded()) {
			holder.pairingProgressBar.setVisibility(View.GONE);
			holder.pairingProgressMessage.setVisibility(View.GONE);
		}
	}
	private void showProgress() {
		if (isAdded()) {
			holder.pairingProgressBar.setVisibility(View.VISIBLE);
			holder.pairingProgressMessage.setVisibility(View.VISIBLE);
		}
	}
	public void showTryAgainButton() {
		if (isAdded()) {
			holder.button4.setVisibility(View.VISIBLE);
		}
	}
	public void showNoDevicesFoundMessage() {
		if (isAdded()) {
			showTryAgainButton();
			// INVISIBLE rather than GONE keeps the bar's space in the layout while the message
			// switches to the no-devices text.
			holder.pairingProgressBar.setVisibility(View.INVISIBLE);
			holder.pairingProgressMessage.setVisibility(View.VISIBLE);
			holder.pairingProgressMessage.setText(getString(R.string.text_pairing_no_devices_found));
		}
	}
	
	
	/**
	 * Caches the views of the pairing layout. Each step method sets the state of every view, so a
	 * step looks the same whatever step came before it.
	 */
	private class ScreenHolder {
		private View alertView;
		private ImageView alertIcon;
		private TextView alertText;
		private TextView text;
		private ImageView image;
		private TextView step1;
		private TextView step2;
		private TextView step3;
		private TextView step4;
		private View line1;
		private View line2;
		private View line3;
		private View divider;
		private TextView button1;
		private TextView button2;
		private TextView button3;
		private TextView button4;
		private ListView deviceList;
		private ProgressBar pairingProgressBar;
		private TextView pairingProgressMessage;
		
		public ScreenHolder(View v) {
			alertView = v.findViewById(R.id.alert_view);
			alertIcon = (ImageView) v.findViewById(R.id.alert_icon);
			alertText = (TextView) v.findViewById(R.id.alert_text);
			text = (TextView) v.findViewById(R.id.text);
			image = (ImageView) v.findViewById(R.id.image);
			step1  = (TextView) v.findViewById(R.id.step_1);
			step2  = (TextView) v.findViewById(R.id.step_2);
			step3  = (TextView) v.findViewById(R.id.step_3);
			step4  = (TextView) v.findViewById(R.id.step_4);
			line1  = v.findViewById(R.id.line_1_right);
			line2  = v.findViewById(R.id.line_2_right);
			line3  = v.findViewById(R.id.line_3_right);
			divider = v.findViewById(R.id.divider);
			button1 = (TextView) v.findViewById(R.id.button_1);
			button2 = (TextView) v.findViewById(R.id.button_2);
			button3 = (TextView) v.findViewById(R.id.button_3);
			button4 = (TextView) v.findViewById(R.id.button_4);
			deviceList = (ListView) v.findViewById(R.id.devices_list);
			pairingProgressBar = (ProgressBar) v.findViewById(R.id.pairing_progress);
			pairingProgressMessage = (TextView) v.findViewById(R.id.pairing_progress_message);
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
		public void step1() {
			step = 1;
			setStepOn(step1);
			setStepOff(step2);
			setStepOff(step3);
			setStepOff(step4);
			// Connector lines use the border color until the step to their right is reached; they
			// then take the base color, as in steps 2 to 4.
			line1.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			line2.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			line3.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			image.setImageResource(R.drawable.pairing_flow_1);
			image.setVisibility(View.VISIBLE);
			text.setText(getString(R.string.text_pairing_step_1));
			divider.setVisibility(View.GONE);
			deviceList.setVisibility(View.GONE);
			button1.setVisibility(View.VISIBLE);
			button2.setVisibility(View.GONE);
			button3.setVisibility(View.GONE);
			button4.setVisibility(View.GONE);
			hideProgress();
		}
		public void step2() {
			step = 2;
			setStepOn(step1);
			setStepOn(step2);
			setStepOff(step3);
			setStepOff(step4);
			line1.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			line2.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			line3.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			image.setImageResource(R.drawable.pairing_flow_2);
			image.setVisibility(View.VISIBLE);
			text.setText(getString(R.string.text_pairing_step_2));
			divider.setVisibility(View.GONE);
			deviceList.setVisibility(View.GONE);
			button1.setVisibility(View.GONE);
			button2.setVisibility(View.VISIBLE);
			button3.setVisibility(View.GONE);
			button4.setVisibility(View.GONE);
			hideProgress();
		}
		public void step3() {
			step = 3;
			setStepOn(step1);
			setStepOn(step2);
			setStepOn(step3);
			setStepOff(step4);
			line1.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			line2.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			line3.setBackgroundColor(getResources().getColor(R.color.app_base_border));
			image.setImageResource(R.drawable.pairing_flow_3);
			image.setVisibility(View.VISIBLE);
			text.setText(getString(R.string.text_pairing_step_3));
			divider.setVisibility(View.GONE);
			deviceList.setVisibility(View.GONE);
			button1.setVisibility(View.GONE);
			button2.setVisibility(View.GONE);
			button3.setVisibility(View.VISIBLE);
			button4.setVisibility(View.GONE);
			hideProgress();
		}
		public void step4() {
			step = 4;
			setStepOn(step1);
			setStepOn(step2);
			setStepOn(step3);
			setStepOn(step4);
			line1.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			line2.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			line3.setBackgroundColor(getResources().getColor(R.color.app_base_color));
			image.setVisibility(View.GONE);
			text.setText(getString(R.string.text_pairing_step_4));
			divider.setVisibility(View.VISIBLE);
			deviceList.setVisibility(View.VISIBLE);
			button1.setVisibility(View.GONE);
			button2.setVisibility(View.GONE);
			button3.setVisibility(View.GONE);
			button4.setVisibility(View.GONE);
			// The looking-for-device text is set first so the progress message is correct if
			// discovery is still running; it is replaced below when nothing was found.
			pairingProgressMessage.setText(getString(R.string.text_pairing_looking_for_device));
			// Example: if discovery has ended and the adapter holds 0 devices, the try-again
			// button shows and the message becomes the no-devices text. If devices were found,
			// only the try-again button is added.
			if (activity.getBluetoothManager().isDiscovering()) {
				showProgress();
			} else {
				showTryAgainButton();
				if (deviceList.getAdapter().getCount() == 0) {
					showNoDevicesFoundMessage();
				}
			}
		}
		/**
		 * A filled primary circle with white text marks a step reached; a ring with border-colored
		 * text marks one not yet reached.
		 */
		public void setStepOn(TextView tv) {
			tv.setBackgroundResource(R.drawable.circle_icon_primary);
			tv.setTextColor(getResources().getColor(android.R.color.white));
		}
		public void setStepOff(TextView tv) {
			tv.setBackgroundResource(R.drawable.circle_around_text_point);
			tv.setTextColor(getResources().getColor(R.color.app_base_border));
		}
	}
}
