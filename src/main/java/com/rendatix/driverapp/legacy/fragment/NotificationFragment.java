/*
 * Shows the React component registered as Notification; nothing is added beyond naming it.
 */
package com.rendatix.driverapp.legacy.fragment;

public class NotificationFragment extends ReactFragment {

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public String getComponentName() {
        return "Notification";
    }
}
