/*
 * Shows one tappable row per report ack of the current order and, after a Yes confirmation,
 * reports that problem for the task given in the arguments, then navigates back. The order, the
 * action bar changes, the report call and the back navigation all go through the public
 * pickupInterface field. That field must be assigned before onCreate. onCreateView reads the task
 * and builds the rows, and each row's tap leads to confirmOption, then report, then close.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.PickupInterface;
import com.rendatix.driverapp.legacy.model.Ack;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.view.Metrics;

public class ReportPackageFailurePickupFragment extends Fragment {

	/**
	 * Argument key used by both newInstance and onCreateView to store and read the task.
	 */
	private static final String PACKAGE = "package";
	private ScreenHolder holder;
	private Task task;
	/**
	 * Assigned from outside; onCreate uses it immediately, so it must be set before the fragment
	 * is created, or onCreate throws NullPointerException.
	 */
	public PickupInterface pickupInterface;

	public static ReportPackageFailurePickupFragment newInstance(Task task) {
		ReportPackageFailurePickupFragment f = new ReportPackageFailurePickupFragment();
		Bundle args = new Bundle();
		args.putSerializable(PACKAGE, task);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables the back bar and sets the problem-report title each time the fragment is
		// created.
		pickupInterface.backBar(true);
		pickupInterface.setActionBarTitle(getString(R.string.title_fragment_report_problem_package));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View fragment = inflater.inflate(R.layout.fragment_report_problem_package, container, false);
		holder = new ScreenHolder(fragment);
		
        // Without arguments the task stays null, and that null is what report later passes to
        // reportProblem.
        if (getArguments() != null) {
        	task = (Task) getArguments().getSerializable(PACKAGE);
        } 
		
		
		// Runs after the holder and task are set, because the rows are added to holder.reports and
		// their taps report this task.
		fillScreen();

		return fragment;
	}

	private void fillScreen() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Load reports
		for (final Ack ack: pickupInterface.getCurrentOrder().getReportAcks()) {
			// Inflated with a null parent, so the layout params below are required for full width
			// and spacing.
			final View view = inflater.inflate(R.layout.item_ack_status, null);
			((TextView) view.findViewById(R.id.report)).setText(ack.getLabel());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener captures this ack, so each row reports its own id and shows its
					// own label in the confirmation.
					confirmOption(ack.getId(), ack.getLabel());
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Adds a 10dp top margin, converted to pixels, above each row.
			lp.setMargins(0, Metrics.getPixelFromDip(getActivity(), 10), 0, 0);
			view.setLayoutParams(lp);

			holder.reports.addView(view);
		}
	}

	/**
	 * key is the ack id passed to reportProblem, and option is the label shown as the message. The
	 * dialog cannot be cancelled, and No does nothing.
	 */
	public void confirmOption(final int key, String option) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.dialog_title_confirm_option)
			   .setMessage(option)
			   .setCancelable(false)
			   .setPositiveButton(R.string.dialog_button_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						report(key);
					}
				})
			   .setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	private void report(int key) {
		pickupInterface.reportProblem(task, key);
		// Navigates back only after the problem has been handed to pickupInterface.
		close();
	}
	
	private void close() {
		pickupInterface.goBack();
	}

	private class ScreenHolder {

		private LinearLayout reports;

		public ScreenHolder (View v) {
			reports = (LinearLayout) v.findViewById(R.id.reports);
		}
	}
}
