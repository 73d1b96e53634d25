/*
 * Shows the React component registered as MenuDrawerContent; nothing is added beyond naming it.
 */
package com.rendatix.driverapp.legacy.fragment;

public class NativeMenuFragment extends ReactFragment {

    public static NativeMenuFragment newInstance() {
        return new NativeMenuFragment();
    }

    @Override
    public String getComponentName() {
        return "MenuDrawerContent";
    }
}
