/*
 * Confirmation screen shown inside ChargeActivity that offers two ways out: ending the charge
 * flow, which finishes the whole activity, or returning to the charge screen to choose another
 * payment method. onAttach stores the host activity. onCreateView inflates the layout, collects
 * both buttons in a ScreenHolder and wires them through prepareFragment, so the activity reference
 * must already be set before either button is clicked.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.ChargeActivity;

public class ChargeConfirmFinishCharge extends Fragment {
	private ChargeActivity activity;
	private static final String TAG = "ChargeConfirmFinishCharge";
	// holds UI elements
	private ScreenHolder holder;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a ChargeActivity; attaching this fragment to any other
		// activity throws ClassCastException here.
		this.activity = (ChargeActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group,Bundle savedInstanceState) {
		View view= inflater.inflate(R.layout.fragment_charge_confirm_finish_charge, group, false);
		this.holder= new ScreenHolder(view);
		
		prepareFragment();
		return view;
	}
	
	/**
	 * Each button is wired only if findViewById found it in the layout; a missing view is logged
	 * instead of causing a NullPointerException when the listener is set.
	 */
	public void prepareFragment(){
		// Ends current charge activity with remaining value
		if (holder.finishChargeWithRemainingValueButton != null) {
			holder.finishChargeWithRemainingValueButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// finish closes the whole ChargeActivity, not just this fragment.
					activity.finish();
				}
			});
		} else {
			Log.e(TAG,"Could not attribute onClick action to" +
					"ChangeConfirmFinishCharge.holder.couldNotChargeButton as the object is null");
		}
		// Returns to the charge screen in activity
		if (holder.changePaymentMethodButton != null) {
			holder.changePaymentMethodButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					activity.startCharge();
				}
			});
		} else {
			Log.e(TAG,"Could not attribute onClick action to" +
					"ChangeConfirmFinishCharge.holder.changePaymentMethodButton as the" +
					"object is null");
		}
		
	}
	
	
	/**
	 * Holder to hold the elements of the layout passed on a class so it can be
	 * easier to access them later.
	 */
	private class ScreenHolder {
		TextView finishChargeWithRemainingValueButton;
		TextView changePaymentMethodButton;

		public ScreenHolder(View view) {
			this.finishChargeWithRemainingValueButton = (TextView) view.findViewById(R.id.button_finish_charge_with_remaining_value);
			this.changePaymentMethodButton = (TextView) view.findViewById(R.id.button_change_payment_method);
		}
	}

}
