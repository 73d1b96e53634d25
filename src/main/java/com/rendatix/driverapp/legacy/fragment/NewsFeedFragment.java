/*
 * Hosts the React component registered as NewsFeedScreen and, when the host activity is a
 * BaseMenuActivity, hides that activity's action bar on every resume.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.os.Bundle;

import com.rendatix.driverapp.legacy.base.BaseMenuActivity;

public class NewsFeedFragment extends ReactFragment {
    private BaseMenuActivity baseMenuActivity;

    public static NewsFeedFragment newInstance() {
        return new NewsFeedFragment();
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
        return "NewsFeedScreen";
    }
}
