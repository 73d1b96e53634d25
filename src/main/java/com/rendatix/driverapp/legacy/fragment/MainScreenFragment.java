/*
 * Shows the React component registered as MainScreen; nothing else is added.
 */
package com.rendatix.driverapp.legacy.fragment;

public class MainScreenFragment extends ReactFragment {

    public static MainScreenFragment newInstance() {
        return new MainScreenFragment();
    }

    @Override
    public String getComponentName() {
        return "MainScreen";
    }
}
