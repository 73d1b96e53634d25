package com.rendatix.driverapp.legacy.activity.order;

import android.app.Fragment;
import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.fragment.pro.PickupBagListFragment;
import com.rendatix.driverapp.legacy.fragment.pro.PickupPackageListFragment;
import com.rendatix.driverapp.legacy.fragment.pro.ReportPackageFailurePickupFragment;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.UserPref;

/**
 * Pickup of a pro wave order's current waypoint bag by bag: the bags, the packages of an opened
 * bag (each checked, undone or reported as a problem) and the report reasons. Every change is
 * stored as the current order (the lists and the caller read it from there); when no package is
 * left to check the screen closes with RESULT_OK.
 */
public class OrderProWavePickupActivity extends BaseActivity implements PickupInterface {

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pro_wave_pickup);
        order = UserPref.getCurrentOrder(this);
        PickupBagListFragment bags = PickupBagListFragment.Companion.newInstance();
        bags.setPickupInterface(this);
        getFragmentManager().beginTransaction().replace(R.id.container, bags).commit();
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
    public void checkPackage(Task task) {
        task.setSuccessStatus(task.getProtocol().getName(), task.getProtocol().getDoc());
        update(task);
    }

    @Override
    public void undoCheck(Task task) {
        task.setIsDone(false);
        task.getProtocol().setStatus(0);
        update(task);
    }

    @Override
    public void reportProblem(Task task, int report) {
        task.setSkippedProtocolStatus(report);
        update(task);
    }

    @Override
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    private void update(Task task) {
        order.getCurrentWaypoint().updateTask(task);
        UserPref.saveCurrentOrder(this, order);
        if (order.getCurrentWaypoint().getPackagesToCheckSize() == 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // the list on screen reads the stored order again
        Fragment shown = getFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof PickupPackageListFragment) {
            getFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
        }
    }
}
