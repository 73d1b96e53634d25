package com.rendatix.driverapp.legacy.activity.retail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.fragment.retail.PackageCheckedRetailFragment;
import com.rendatix.driverapp.legacy.fragment.retail.PackageToCheckRetailFragment;
import com.rendatix.driverapp.legacy.model.Ack;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.UserPref;

import java.util.List;

/**
 * Pickup of a retail order's current waypoint item by item (extra "order"): the items still to
 * check, each checked or reported as a problem, and the items checked, each of which may be
 * undone. When none is left to check, the order goes back (RESULT_OK, extra "order").
 */
public class OrderRetailCheckPackagePickupActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1116;

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_retail_check_package_pickup);
        backBar(true);
        order = getExtra("order");
        showLists();
    }

    public Order getOrder() {
        return order;
    }

    private void showLists() {
        getFragmentManager().beginTransaction()
                .replace(R.id.packages_to_check, new PackageToCheckRetailFragment())
                .replace(R.id.packages_checked, new PackageCheckedRetailFragment())
                .commitAllowingStateLoss();
    }

    /** The item is picked up: its task is done with the protocol the list filled in. */
    public void checkPackage(Task task) {
        task.setSuccessStatus(task.getProtocol().getName(), task.getProtocol().getDoc());
        update(task);
    }

    /** The item goes back to the list to check. */
    public void undoCheck(Task task) {
        task.setIsDone(false);
        task.getProtocol().setStatus(0);
        update(task);
    }

    /** A problem with the item: the driver picks one of the order's reasons, and the item is done with it. */
    public void startReport(final Task task) {
        final List<Ack> acks = order.getReportAcks();
        CharSequence[] labels = new CharSequence[acks.size()];
        for (int i = 0; i < acks.size(); i++) {
            labels[i] = acks.get(i).getLabel();
        }
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> {
                    task.setSkippedProtocolStatus(acks.get(which).getId());
                    update(task);
                })
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .show();
    }

    private void update(Task task) {
        order.getCurrentWaypoint().updateTask(task);
        UserPref.saveCurrentOrder(this, order);
        if (order.getCurrentWaypoint().getPackagesToCheckSize() == 0) {
            setResult(RESULT_OK, new Intent().putExtra("order", order));
            finish();
        } else {
            showLists();
        }
    }
}
