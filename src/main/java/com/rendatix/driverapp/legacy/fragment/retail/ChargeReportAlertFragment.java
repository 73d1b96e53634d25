/*
 * Shows a charge alert screen inside ChargeActivity with two choices. One button hands control
 * back to the activity's startCharge, and the other opens the failure-reason list through
 * startReportList.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;

public class ChargeReportAlertFragment extends Fragment {

	private static final String TAG = "ChargeReportAlertFragment";

	private ChargeActivity activity;

	private ScreenHolder holder;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host is cast to ChargeActivity, so attaching this fragment to any other activity
		// throws ClassCastException. The click listeners below call this reference directly.
		this.activity = (ChargeActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_charge_report_alert,
				container, false);

		holder = new ScreenHolder(view);

		holder.buttonChange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				    activity.startCharge();

			}
		});

		holder.buttonFail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					activity.startReportList();
			}
		});

		return view;
	}

	/**
	 * Looks up the two button views once from the inflated layout so that onCreateView can attach
	 * their listeners.
	 */
	private class ScreenHolder {

		private View buttonChange;
		private View buttonFail;

		public ScreenHolder(View view) {

			buttonChange = view.findViewById(R.id.button_change);
			buttonFail = view.findViewById(R.id.button_charge_fail);
		}

	}

}
