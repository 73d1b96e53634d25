/*
 * Shows the state of charges already made for a task: the total, the amount paid, the amount
 * remaining, and a list of completed charges that each offer a rollback. Charge history comes from
 * ChargeStatePref keyed by task id, and fillScreen re-reads it whenever the screen is rebuilt,
 * including after a successful rollback. The fragment is the TransactionRollbackListener handed to
 * the activity's rollbacker, so rollback results arrive at transactionRollbackSuccess or
 * transactionRollbackFailure. The finish button either asks the activity to confirm finishing
 * while a balance is still open, or marks the task with a successful protocol and ends the
 * activity.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.charge.pagarme.TransactionRollbackListener;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.data.model.Protocol;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.view.ChargesDoneListView;

import java.util.List;

public class ChargeSuccessFragment extends Fragment implements
		TransactionRollbackListener {

	private static final String TAG = "ChargeSuccessFragment";

	private ChargeActivity activity;

	private ScreenHolder holder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_charge_success,
				container, false);
		holder = new ScreenHolder(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (ChargeActivity) getActivity();

		// The list view needs the activity as context, so it is created here rather than in
		// ScreenHolder. fillScreen checks it for null before using it.
		holder.chargesDoneListView = new ChargesDoneListView(activity);
		holder.chargesDoneListView
				.setListener(new ChargesDoneListView.ChargeRollbackButtonListener() {
					@Override
					public void onRollbackButtonPressed(final Charge charge) {
						// The driver must confirm a rollback first. Only the yes button shows
						// progress and asks the rollbacker to undo this charge for the current
						// task id.
						new AlertDialog.Builder(activity)
								.setPositiveButton(getString(R.string.dialog_button_yes),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Log.d(TAG, "Transaction rollback for id "+charge.getLocalTransactionId());
											activity.showProgress(getString(R.string.text_charge_rolling_back));
											activity.getTransactionRollbacker().rollback(
													activity.getTask().getId(),
													charge,
													ChargeSuccessFragment.this);
										}
									})
								.setNegativeButton(getString(R.string.dialog_button_no),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												Log.d(TAG, "Transaction rollback dialog closed");
											}
										})
								.setTitle(getString(R.string.text_charge_rollback_dialog_title))
								.setMessage(
										getString(R.string.text_charge_rollback_dialog_message))
								.show();
					}
				});

		fillScreen();

		// The charging flag for this task is cleared after the screen is filled, so the stored
		// state no longer marks a charge as in progress while this screen shows.
		ChargeStatePref.setCharging(activity, activity.getTask().getId(),
				false);
	}

	private void fillScreen() {
		List<Charge> chargesDone = ChargeStatePref.getChargesDone(activity,
				activity.getTask().getId());

		// Amounts are first formatted to two decimals by String.format with the default locale,
		// then passed to StringUtil for display. For example, a total of 12.5 becomes 12.50, using
		// the locale's decimal separator.
		holder.total.setText(StringUtil.getValueFormatted(activity,
				String.format("%.02f", activity.getTask().getCharge()
						.getTotal())));
		holder.charged.setText(StringUtil.getValueFormatted(activity,
				String.format("%.02f",
						ChargeStatePref.getChargesDonePaidValue(chargesDone))));

		holder.remaining.setText(StringUtil.getValueFormatted(activity, String
				.format("%.02f",
						ChargeStatePref.getRemainingValue(activity,
								activity.getTask()))));

		// The charges container is emptied first, so repeated calls, such as after a rollback,
		// replace the list instead of stacking a second copy.
		if (holder.chargesDoneListView != null) {
			holder.charges.removeAllViews();
			View v = holder.chargesDoneListView.getContainer(chargesDone, activity.getOrder());
			holder.charges.addView(v);
		}

		holder.buttonCharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startCharge();
			}
		});

		holder.buttonFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// History is read again at click time rather than reusing chargesDone, so the
				// decision reflects any change made after the screen was filled.
				if (ChargeStatePref.hasChargeRemaining(
						ChargeStatePref.getChargesDone(activity, activity
								.getTask().getId()), activity.getTask())) {
					activity.startConfirmFinishCharge();
				} else {
					// With nothing left to charge, the task gets a successful protocol before the
					// result is set and the activity closes.
					Protocol p = Protocol.generateSuccessfulProtocol();
					activity.getTask().setProtocol(p);
					activity.setResultSuccess();
					activity.finish();
				}
			}
		});

		// mostra o botao cobrar somente se ainda ha valor a cobrar
		if (ChargeStatePref.hasChargeRemaining(chargesDone, activity.getTask())) {
			holder.buttonCharge.setVisibility(View.VISIBLE);
		} else {
			holder.buttonCharge.setVisibility(View.GONE);
		}
	}

	@Override
	public void transactionRollbackSuccess(Charge charge) {
		Log.d(TAG, "Rollback success");
		// The activity updates its own state for the rollback before this fragment reloads the
		// history and decides which screen comes next.
		activity.onTransactionRollbackSuccess(charge);

		// Redirecciona o usuario de volta para a tela de cobranca
		// Pode ter voltado ao estado pre-primeira cobranca
		List<Charge> chargesDone = ChargeStatePref.getChargesDone(activity,
				activity.getTask().getId());
		if (chargesDone.size() == 0 /* nenhuma cobranca feita ainda */) {
			activity.startCharge();
		} else {
			fillScreen();
		}
	}

	@Override
	public void transactionRollbackFailure() {
		Log.d(TAG, "Rollback failed");
		// The failure dialog only informs. Its OK button just dismisses it, and the charges screen
		// stays as it was.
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
	 * Views of the summary screen. chargesDoneListView is left null here and is set in
	 * onActivityCreated.
	 */
	private class ScreenHolder {

		private TextView total;
		private TextView charged;
		private TextView remaining;
		private LinearLayout charges;

		private View buttonCharge;
		private View buttonFinish;

		private ChargesDoneListView chargesDoneListView;

		public ScreenHolder(View view) {

			total = (TextView) view.findViewById(R.id.total);
			charged = (TextView) view.findViewById(R.id.charged);
			remaining = (TextView) view.findViewById(R.id.remaining);
			charges = (LinearLayout) view.findViewById(R.id.charges);

			buttonCharge = view.findViewById(R.id.button_charge);
			buttonFinish = view.findViewById(R.id.button_finish);
		}

	}
}
