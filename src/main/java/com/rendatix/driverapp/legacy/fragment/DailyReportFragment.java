/*
 * Supplies the component name "DailyReport" to its ReactFragment base, created through a
 * no-argument factory.
 */
package com.rendatix.driverapp.legacy.fragment;

public class DailyReportFragment extends ReactFragment {

    public static DailyReportFragment newInstance() {

        return new DailyReportFragment();
    }

    @Override
    public String getComponentName() {

        return "DailyReport";
    }
}
