/*
 * Keeps the order in memory and in UserPref at the same time. Each action changes one task, and
 * update writes it into the current waypoint and saves the order. update then either returns the
 * order or redraws the two lists. Subclasses change the screen through the hooks getLayout,
 * loadOrder and showLists, which onCreate calls in that order; the layout must be set before the
 * lists go into its containers.
 */
package com.rendatix.driverapp.legacy.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.fragment.pro.PackageCheckedFragment;
import com.rendatix.driverapp.legacy.fragment.pro.PackageToCheckFragment;
import com.rendatix.driverapp.legacy.model.Ack;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.UserPref;

import java.util.List;

/**
 * Pickup of a pro order's current (distribution centre) waypoint package by package: the packages
 * still to check, each checked or reported as a problem, and the packages checked, each of which
 * may be undone. Every change is stored as the current order (the lists and the caller read it
 * from there); when none is left to check the screen closes with RESULT_OK (extra "order").
 * The retail order's item pickup and the pro wave pickup are this screen with their own layout,
 * lists (and, for the retail one, order).
 */
public class OrderCheckPackagePickupActivity extends BaseActivity {

    /**
     * Protected so subclasses can read it; update saves this same object.
     */
    protected Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        order = loadOrder();
        showLists();
    }

    protected int getLayout() {
        return R.layout.activity_order_check_package_pickup;
    }

    protected Order loadOrder() {
        return UserPref.getCurrentOrder(this);
    }

    protected void showLists() {
        // New fragments are made every time, so each redraw reads the order that was just saved.
        // commitAllowingStateLoss lets an update from a dialog click go through even after the
        // activity state was saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.packages_to_check, new PackageToCheckFragment())
                .replace(R.id.packages_checked, new PackageCheckedFragment())
                .commitAllowingStateLoss();
    }

    /** The package is picked up: its task is done with the protocol it carries. */
    public void checkPackage(Task task) {
        task.setSuccessStatus(task.getProtocol().getName(), task.getProtocol().getDoc());
        update(task);
    }

    /** The package goes back to the list to check. */
    public void undoCheck(Task task) {
        task.setIsDone(false);
        // Both fields are reset so the task carries no outcome.
        task.getProtocol().setStatus(0);
        update(task);
    }

    /** A problem with the package: the driver picks one of the order's reasons, and the package is done with it. */
    public void startReport(final Task task) {
        final List<Ack> acks = order.getReportAcks();
        // Labels are built in the same order as acks, so the dialog's which index picks the
        // matching ack. An empty list shows a dialog with only Cancel, and Cancel changes nothing.
        CharSequence[] labels = new CharSequence[acks.size()];
        for (int i = 0; i < acks.size(); i++) {
            labels[i] = acks.get(i).getLabel();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_fragment_report_problem_package)
                .setItems(labels, (dialog, which) -> {
                    task.setSkippedProtocolStatus(acks.get(which).getId());
                    update(task);
                })
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .show();
    }

    protected void update(Task task) {
        order.getCurrentWaypoint().updateTask(task);
        UserPref.saveCurrentOrder(this, order);
        // The order is saved before this check, so the stored order already matches what is
        // returned. For example, with one package left, checking it brings the count to 0 and the
        // screen closes.
        if (order.getCurrentWaypoint().getPackagesToCheckSize() == 0) {
            setResult(RESULT_OK, new Intent().putExtra("order", order));
            finish();
        } else {
            showLists();
        }
    }
}
