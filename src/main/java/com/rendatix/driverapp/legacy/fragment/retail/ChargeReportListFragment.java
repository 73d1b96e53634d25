/*
 * Lists the charge failure reasons that the order holds for the current task and lets the driver
 * pick one. After the activity is created, fillScreen adds a back row and then one row per
 * ChargeError to the reports container. Tapping a row opens a yes/no dialog. Confirming stores the
 * error id in selectedReport, starts the signature screen with that id, and then writes a failure
 * log built from the activity's charge and error log maps.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;
import com.rendatix.driverapp.legacy.model.ChargeError;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.driverapp.legacy.view.Metrics;

import java.util.HashMap;

import timber.log.Timber;

public class ChargeReportListFragment extends Fragment {

	private static final String TAG = "ChargeReportListFragment";

	private ChargeActivity activity;

	private ChargeReportListFragment.ScreenHolder holder;
	/**
	 * Id of the confirmed ChargeError. It is 0 until a reason is confirmed, and startSignature
	 * reads it to fill the selected_report extra.
	 */
	private int selectedReport;

	public int getSelectedReport() {
		return selectedReport;
	}

	public void setSelectedReport(int selectedReport) {
		this.selectedReport = selectedReport;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_charge_report_list,
				container, false);

		holder = new ChargeReportListFragment.ScreenHolder(view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The activity is taken here rather than in onAttach, so it stays null until
		// onActivityCreated. fillScreen and the dialogs rely on it being set by then.
		activity = (ChargeActivity) getActivity();

		fillScreen();
	}


	private void fillScreen(){

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent because it is added to the reports layout right after. This
		// first row always navigates back through the activity.
		View viewTool = inflater.inflate(R.layout.item_ack_status_back, null);


		viewTool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.backNavigation();
			}
		});

		holder.reports.addView(viewTool);

		// One row is added per error returned for the current task. When that list is empty, only
		// the back row is shown.
		for(final ChargeError error : activity.getOrder().getChargeErrors(activity.getTask())){

			View view = inflater.inflate(R.layout.item_ack_status, null);

			((TextView)view.findViewById(R.id.report)).setText(error.getLabel());

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    confirmOption(error.getId(), error.getLabel());
				}
			});

			// Each error row gets full width and a 10dp top margin, converted to pixels for the
			// activity's screen density.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, Metrics.getPixelFromDip(activity, 10), 0,0);
			view.setLayoutParams(params);

			holder.reports.addView(view);

		}
	}

	public void confirmOption(final int chargeErrorId, final String message){

		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle(R.string.dialog_title_confirm_option)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.dialog_button_yes,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

								// The id is stored before startSignature runs, because that method
								// reads it back through getSelectedReport for the intent extra.
								setSelectedReport(chargeErrorId);
								startSignature();

								// The log map is passed through addChargeLogs and then
								// addErrorLogs. The resulting map is logged against the order id
								// under the retail charge-failure action.
								HashMap<String, String> data = activity.addChargeLogs(null);
								data = activity.addErrorLogs(data, chargeErrorId);
								LoggUtil.addLogg(
										activity,
										getString(R.string.log_action_retail_charge_fail),
										String.valueOf(activity.getOrder().getId()),
										data);

							}
						})
				.setNegativeButton(R.string.dialog_button_no,
						new DialogInterface.OnClickListener() {

							// Declining does nothing. The dialog is not cancelable, so one of its
							// two buttons is the only way to close it.
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
		dialog.create().show();
	}

	/**
	 * Passes the task, the order, a false back flag and the selected report id to
	 * RequestSignatureActivity.
	 */
	public void startSignature() {
		Intent intent = new Intent(activity, RequestSignatureActivity.class);

		intent.putExtra("task", activity.getTask());
		intent.putExtra("order", activity.getOrder());
		intent.putExtra("back", false);

		try {
			intent.putExtra("selected_report", getSelectedReport());
		} catch (Exception e) {
			Timber.e(e);
		}

		// The result comes back to the activity, not this fragment, because the activity starts it.
		activity.startActivityForResult(intent, RequestSignatureActivity.REQUEST_CODE);
	}

	/**
	 * Holds the LinearLayout that fillScreen appends the back row and error rows to.
	 */
	private class ScreenHolder {

		private LinearLayout reports;

		public ScreenHolder(View view) {

			reports = (LinearLayout) view.findViewById(R.id.reports);
		}
	}




}
