/*
 * Hosts the React component registered as DriverSummaryScreen and, when the host activity is a
 * BaseMenuActivity, hides that activity's action bar every time the fragment resumes.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.os.Bundle;

import com.rendatix.driverapp.legacy.base.BaseMenuActivity;

public class DriverSummaryFragment extends ReactFragment {
    private BaseMenuActivity baseMenuActivity;

    public static DriverSummaryFragment newInstance() {
        return new DriverSummaryFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hosts of any other type leave the field null, so onResume then skips hiding the bar.
        if(getActivity() instanceof BaseMenuActivity) {
            baseMenuActivity = (BaseMenuActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.baseMenuActivity != null) {
            this.baseMenuActivity.hideActionBar();
        }
    }

    @Override
    public String getComponentName() {
        return "DriverSummaryScreen";
    }
}
