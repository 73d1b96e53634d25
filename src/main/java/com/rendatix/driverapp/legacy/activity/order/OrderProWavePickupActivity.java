/*
 * Reuses the parent's order handling and update, but shows one fragment at a time in a single
 * container. The bag list sits at the bottom, and the package list and the report screen are
 * pushed on the back stack. The fragments receive this activity as their PickupInterface and call
 * back to open bags, report problems, read the order and go back. Every change still goes through
 * update, which closes the screen once nothing is left to check.
 */
package com.rendatix.driverapp.legacy.activity.order;

import android.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.fragment.pro.PickupBagListFragment;
import com.rendatix.driverapp.legacy.fragment.pro.PickupPackageListFragment;
import com.rendatix.driverapp.legacy.fragment.pro.ReportPackageFailurePickupFragment;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;

/**
 * Pickup of a pro wave order's current waypoint bag by bag: the bags, the packages of an opened
 * bag (each checked, undone or reported as a problem) and the report reasons. Every change is
 * stored as the current order (the lists and the caller read it from there); when no package is
 * left to check the screen closes with RESULT_OK.
 */
public class OrderProWavePickupActivity extends OrderCheckPackagePickupActivity implements PickupInterface {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pro_wave_pickup;
    }

    /** The bags first; after a change, the package list on screen reads the stored order again. */
    @Override
    protected void showLists() {
        Fragment shown = getFragmentManager().findFragmentById(R.id.container);
        // The container is empty only on a fresh start, since a recreated activity gets its
        // fragments restored.
        if (shown == null) {
            PickupBagListFragment bags = PickupBagListFragment.Companion.newInstance();
            bags.setPickupInterface(this);
            getFragmentManager().beginTransaction().replace(R.id.container, bags).commit();
        } else if (shown instanceof PickupPackageListFragment) {
            // Detaching and then attaching rebuilds the fragment's view, so it reads the saved
            // order. When the bag list or the report screen is shown, nothing is redrawn.
            getFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
        }
    }

    @Override
    public Order getCurrentOrder() {
        return order;
    }

    @Override
    public void openBag(String bagId) {
        PickupPackageListFragment packages = PickupPackageListFragment.Companion.newInstance(bagId);
        packages.setPickupInterface(this);
        show(packages);
    }

    @Override
    public void startReportingFragment(Task task) {
        ReportPackageFailurePickupFragment report = ReportPackageFailurePickupFragment.newInstance(task);
        report.pickupInterface = this;
        show(report);
    }

    @Override
    public void reportProblem(Task task, int report) {
        // report is the chosen reason's status id, stored as the task's skipped-protocol status
        // before the shared update runs.
        task.setSkippedProtocolStatus(report);
        update(task);
    }

    @Override
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // Back walks down the stack first; only from the bag list does it leave the activity.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
