/*
 * Main charge screen for a task. It shows the total and remaining value, an editable amount
 * formatted as pt-BR currency by the Mask watcher, the selected payment method, and a list of
 * charges already done, each with a rollback button. fillScreen reads ChargeStatePref for the task
 * and rebuilds all of this; it runs once the activity exists and runs again after a successful
 * rollback. The charge button either ends the flow when nothing remains, or stores the typed
 * amount on the task's charge and opens the charging step. A receiver registered in
 * onActivityCreated and removed in onDestroy toggles an alert banner, but only for orders that
 * have a card for the task.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionRollbackListener;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionWatcher;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.PaymentMethod;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.view.ChargesDoneListView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargeFragment extends Fragment implements TransactionRollbackListener {

	private static final String TAG = "ChargeFragment";
	private ChargeActivity activity;
	private ScreenHolder holder;
	/**
	 * Kept so that fillScreen can detach the previous watcher before adding a new one; without
	 * this, each refresh would stack another watcher on the same field.
	 */
	private Mask valueMask;
	private String currentAlertAction = "";

	/**
	 * Shows or hides the banner and keeps currentAlertAction in step with it, so a tap on the
	 * banner and any later broadcast both refer to the alert that is actually displayed.
	 */
	private void enableAlert(Alert alert, boolean enabled) {
		if (enabled) {
			//show alert
			currentAlertAction = alert.getAction();
			setAlert(alert);
			holder.showAlert();
		} else {
			//hide alert
			holder.hideAlert();
			setAlert(null);
			currentAlertAction = "";
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.rendatix.alert.BLUETOOTH".equalsIgnoreCase(intent.getAction()) ||
					"com.rendatix.alert.PAIRED.DEVICE".equalsIgnoreCase(intent.getAction()) ||
					"com.rendatix.alert.INTERNET".equalsIgnoreCase(intent.getAction())) {
				Alert alert = (Alert) intent.getSerializableExtra("alert");
				if (alert != null) {
					// When the order has no card for this task, every alert broadcast hides the
					// banner, whatever its status. Otherwise the rules match the fail screen: a
					// false status shows the alert only if no banner is up, and a true status
					// hides the banner only for the action being shown.
					if (activity.getOrder().hasCard(activity.getTask())) {
						if (!holder.isAlertVisible()  && !alert.getStatus()) {
							enableAlert(alert, true);
						} else if (holder.isAlertVisible() && alert.getAction().equals(currentAlertAction) && alert.getStatus()) {
							enableAlert(alert, false);
						}
					} else {
						enableAlert(alert, false);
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_charge, group, false);
		this.holder = new ScreenHolder(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The activity is taken here rather than in onAttach, so it stays null until this point;
		// the receiver, the list view and fillScreen all depend on it.
		activity = (ChargeActivity) getActivity();
		this.registerReceiver();
		// ListView that will be shown when a charge has ended
		holder.chargesDoneListView = new ChargesDoneListView(activity);
		holder.chargesDoneListView
				.setListener(new ChargesDoneListView.ChargeRollbackButtonListener() {
					@Override
					public void onRollbackButtonPressed(final Charge charge) {
						new AlertDialog.Builder(activity)
								.setPositiveButton("Sim",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												Log.d(TAG,
														"Transaction rollback for id "
																+ charge
																.getLocalTransactionId());
												// This fragment is passed as the listener, so the
												// outcome of the rollback is reported to
												// transactionRollbackSuccess or
												// transactionRollbackFailure below.
												activity.showProgress("Estornando cobrança. Por favor, aguarde");
												activity.getTransactionRollbacker()
														.rollback(
																activity.getTask()
																		.getId(),
																charge,
																ChargeFragment.this);
											}
										})
								.setNegativeButton("Não",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												Log.d(TAG,
														"Transaction rollback dialog closed");
											}
										}).setTitle("Estorno")
								.setMessage("Deseja estornar essa cobrança?").show();
					}
				});
		fillScreen();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.getAlertChecker().checkBluetooth();
		activity.getAlertChecker().checkPairedDevice();
		Log.d(TAG, "this is the ChargeFragment class");
		// Marks the task as being charged in the saved state each time the screen starts.
		ChargeStatePref.setCharging(activity, activity.getTask().getId(), true);
		// Checks if there is a polling transaction going on
		if((activity.getOrder().getCredentials().getGateway() == 2) && TransactionWatcher.isPolling(activity)){
			activity.openChargeFragment();
		}
	}

	/**
	 * Fill screen with order details
	 */
	private void fillScreen() {
		// The charges recorded for this task; how many there are decides whether the done-charges
		// section and the cancel button are shown.
		List<Charge> chargesConcluded = ChargeStatePref.getChargesDone(activity, activity
				.getTask().getId());

		// The amount field starts at the remaining value, and it is set before the new Mask is
		// attached.
		initValue(ChargeStatePref.getRemainingValue(activity, activity.getTask()));
		
		// initialize mask to formatting input
		if (valueMask != null)// in back action we need to remove the old
			// textwatcher
			holder.value.removeTextChangedListener(valueMask);
		// On a refresh the old watcher has already been removed above, so only this new one is
		// bound to the field.
		valueMask = new Mask(holder.value);// add new textwatcher
		holder.value.addTextChangedListener(valueMask);
		
		initMethod(activity.getTask().getCharge().getMethod());//tipo de pagamento(cartão, boleto, dinheiro..)
		
		// init ui components
		holder.method.setOnClickListener(new View.OnClickListener() {//cartão/boleto etc
			@Override
			public void onClick(View v) {
				selectPaymentMethod();
			}
		});
		// Both amounts pass through String.format("%.02f"), which rounds to two decimals using the
		// default locale, before StringUtil formats them for display.
		holder.total.setText(StringUtil.getValueFormatted(activity, String.format("%.02f", activity.getTask().getCharge().getTotal())));//mostra total da compra
		holder.remaining.setText(StringUtil.getValueFormatted(activity, String.format("%.02f", ChargeStatePref.getRemainingValue(activity, activity.getTask()))));//valor restante da compra

		// Shows or hides "Charges done" section according to the amount of
		// charges
		if (chargesConcluded.size() > 0)
			holder.chargeView.setVisibility(View.VISIBLE);
		else
			holder.chargeView.setVisibility(View.GONE);

		// If chargesDoneListView is not null, then shows it
		if (holder.chargesDoneListView != null) {
			// Clearing the container first keeps a refresh from adding a second copy of the list.
			holder.charges.removeAllViews();
			holder.charges.addView(holder.chargesDoneListView.getContainer(
					chargesConcluded, activity.getOrder()));
		}

		// Start next step
		holder.buttonCharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checks if order have remaining value
				Task currentTask = activity.getTask();
				ChargeStatePref.ChargeState savedState =
						ChargeStatePref.restoreChargeState(activity, currentTask.getId());
				// This is the same test the fail screen uses: the task counts as fully charged
				// only if saved state exists for this task id and nothing remains for the charges
				// already done.
				boolean chargesDone = (
						savedState != null &&
						savedState.taskId == currentTask.getId() &&
						!ChargeStatePref.hasChargeRemaining(
							savedState.chargesDone,
							currentTask
						)
				);
				if (chargesDone) {
					// If value have been charged completely, stops charge
					// process
					activity.startSuccess();
				} else {
					// If there is still value to be charged, open Charge fragment
					activity.getTask().getCharge().setRealValue(getValue());
					activity.openChargeFragment();
				}
			}
		});
		
		// Cancel order charge
		if (chargesConcluded != null && chargesConcluded.size() > 0) {
			// Once any charge is recorded, the cancel button is hidden and no listener is set on
			// it; when there are no charges, the button finishes the activity.
			holder.buttonCancel.setVisibility(View.GONE);
		} else {
			holder.buttonCancel.setVisibility(View.VISIBLE);
			holder.buttonCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					activity.finish();
				}
			});
		}
		
		//alert
		holder.alertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.getAlertChecker().showDialog(currentAlertAction);
			}
		});
	}

	public void setAlert(Alert alert) {
		if (alert == null) {
			holder.alertIcon.setImageDrawable(null);
			holder.alertText.setText("");
		} else {
			holder.alertIcon.setImageResource(alert.getIcon());
			holder.alertText.setText(alert.getDescription());
		}
	}

	/**
	 * Init value
	 */
	private void initValue(BigDecimal value) {
		// Example: 12.5 becomes "12.50", or "12,50" if the default locale already uses a comma;
		// the replace makes the separator a comma in both cases before the value goes into the
		// comp_value string. The cursor is then moved to the end.
		String valueString = String.format("%.02f", value);
		holder.value.setText(getString(R.string.comp_value, 
				valueString.replace(".", ",")));
		holder.value.setSelection(holder.value.getText().length());
	}
	
	/**
	 * Init payment method
	 */
	private void initMethod(int id) {
		holder.method.setText(activity.getOrder().getPaymentMethodLabel(id));
	}
		
	/**
	 * Get value of edit text
	 * 
	 * @return
	 */
	private BigDecimal getValue() {
		// Reverses the mask. For "R$ 1.234,56" it removes R, $ and non-breaking spaces, then the
		// thousands dots, then turns the comma into a decimal point, which gives "1234.56" after
		// trim. An empty result becomes 0.00, and any other leftover text makes the BigDecimal
		// constructor throw NumberFormatException.
		String result = holder.value
				.getText()
				.toString()
				.replaceAll("[R$\\u00a0]", "")
				.replaceAll("[.]", "")
				.replaceAll("[,]", ".").trim();
		
		if (result.isEmpty()) {
			result = "0.00";
		} else {
			result = result.trim();
		}

		return new BigDecimal(result);
	}

	@Override
	public void transactionRollbackSuccess(Charge charge) {
		Log.d(TAG, "Rollback success");
		activity.onTransactionRollbackSuccess(charge);
		// Rebuilds the whole screen so the remaining value, the amount field and the list of done
		// charges reflect the rolled-back charge.
		fillScreen();
	}

	@Override
	public void transactionRollbackFailure() {
		Log.d(TAG, "Rollback failed");
		activity.onTransactionRollbackFailure();
		new AlertDialog.Builder(activity)
				.setNeutralButton(getString(R.string.button_text_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setTitle(getString(R.string.dialog_title_error))
				.setMessage(getString(R.string.text_charge_rollback_error))
				.show();
	}

	/**
	 * Shows a list of payment method for user to choose (dialog box)
	 */
	private void selectPaymentMethod() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		// The chosen index is looked up again in getPaymentMethods, so this relies on getMethods
		// listing the labels in the same order as that list.
		b.setItems(getMethods(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PaymentMethod method = activity.getOrder().getPaymentMethods()
						.get(which);
				activity.getTask().getCharge().setMethod(method.getId());
				holder.method.setText(method.getLabel());
				// Reruns the bluetooth and paired-device checks after the payment method changes.
				activity.getAlertChecker().checkBluetooth();
				activity.getAlertChecker().checkPairedDevice();
			}
		});
		AlertDialog dialog = b.create();
		dialog.show();
	}

	/**
	 * Returns a list of payment method
	 */
	private CharSequence[] getMethods() {
		List<CharSequence> items = new ArrayList<CharSequence>();
		for (PaymentMethod method : activity.getOrder().getPaymentMethods()) {
			items.add(method.getLabel());
		}

		return items.toArray(new CharSequence[items.size()]);
	}

	/**
	 * Watcher to add mask on edit text
	 */
	private class Mask implements TextWatcher {
		/**
		 * campo is the field being edited; nf formats values as currency in the pt-BR locale.
		 */
		final EditText campo;
		private boolean isUpdating = false;
		private Locale locale = new Locale("pt", "BR");
		private NumberFormat nf = NumberFormat.getCurrencyInstance(locale);

		public Mask(EditText campo) {
			this.campo = campo;
		}

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		/**
		 * Treats the digits as cents. Typing 5 after "R$ 12,34" gives "R$ 12,345", which is
		 * stripped to "12345", divided by 100 and shown again as R$ 123,45. Text that lacks either
		 * the currency symbol or a separator is parsed as typed, so a lone "5" becomes R$ 0,05.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Ignore the change caused by this watcher's own setText
			if (isUpdating) {
				// setText below fires this method again; the flag makes that nested call return at
				// once and then resets itself.
				isUpdating = false;
				return;
			}
			isUpdating = true;
			String str = s.toString();
			// Verify if string contains the currency symbol and a separator
			boolean hasMask = (str.indexOf("R$") > -1
					&& (str.indexOf(".") > -1 || str.indexOf(",") > -1));
			if (hasMask) {
				str = str.replaceAll("[R$\\u00a0]", "").replaceAll("[,]", "")
						.replaceAll("[.]", "");
			}
			// If the stripped text is not a number, parseDouble throws and the field keeps what
			// was typed.
			try {
				// Formats the current value before set
				str = nf.format(Double.parseDouble(str) / 100);
				campo.setText(str);
				campo.setSelection(campo.getText().length());
			} catch (NumberFormatException e) {
			}
		}
	}

	/**
	 * Holder to hold the elements of the layout passed on a class so it can be
	 * easier to access them later.
	 */
	private class ScreenHolder {
		/**
		 * Not looked up in the layout; it is assigned in onActivityCreated.
		 */
		private ChargesDoneListView chargesDoneListView;// listview to show concluded
														// charges

		private View buttonCharge;
		private View buttonCancel;
		private EditText value;

		private TextView method;
		private TextView total;
		private TextView charged;
		private TextView remaining;
		private View chargeView;

		private LinearLayout charges;
		
		private View alertView;
		private ImageView alertIcon;
		private TextView alertText;

		public ScreenHolder(View view) {
			this.buttonCharge = view.findViewById(R.id.button_charge);
			this.buttonCancel = view.findViewById(R.id.button_cancel);
			this.value = (EditText) view.findViewById(R.id.value);
			this.method = (TextView) view.findViewById(R.id.method);
			this.total = (TextView) view.findViewById(R.id.total);
			this.charged = (TextView) view.findViewById(R.id.charged);
			this.remaining = (TextView) view.findViewById(R.id.remaining);
			this.chargeView = view.findViewById(R.id.charges_view);
			this.charges = (LinearLayout) view.findViewById(R.id.charges);
			this.alertView = view.findViewById(R.id.alert_view);
			this.alertIcon = (ImageView) view.findViewById(R.id.alert_icon);
			this.alertText = (TextView) view.findViewById(R.id.alert_text);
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration done in onActivityCreated.
		unregisterReceiver();
	}

}
