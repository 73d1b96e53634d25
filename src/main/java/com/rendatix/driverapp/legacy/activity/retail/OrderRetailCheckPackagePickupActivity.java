/*
 * Retail form of the pickup check screen. The base class runs the flow, and this class supplies
 * the layout, the order from the mandatory "order" extra and the two retail lists.
 */
package com.rendatix.driverapp.legacy.activity.retail;

import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderCheckPackagePickupActivity;
import com.rendatix.driverapp.legacy.fragment.retail.PackageCheckedRetailFragment;
import com.rendatix.driverapp.legacy.fragment.retail.PackageToCheckRetailFragment;
import com.rendatix.driverapp.legacy.model.Order;

/**
 * Pickup of a retail order's current waypoint item by item (extra "order"): the items still to
 * check, each checked or reported as a problem, and the items checked, each of which may be
 * undone. When none is left to check, the order goes back (RESULT_OK, extra "order").
 */
public class OrderRetailCheckPackagePickupActivity extends OrderCheckPackagePickupActivity {

    /**
     * OrderRetailActivity matches this code to take the picked-up order back.
     */
    public static final int REQUEST_CODE = 1116;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backBar(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_retail_check_package_pickup;
    }

    @Override
    protected Order loadOrder() {
        // getExtra throws IllegalStateException when the extra is missing.
        return getExtra("order");
    }

    public Order getOrder() {
        return order;
    }

    @Override
    protected void showLists() {
        // Both lists are replaced in one transaction, so they appear together.
        getFragmentManager().beginTransaction()
                .replace(R.id.packages_to_check, new PackageToCheckRetailFragment())
                .replace(R.id.packages_checked, new PackageCheckedRetailFragment())
                .commitAllowingStateLoss();
    }
}
