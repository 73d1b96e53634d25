/*
 * Hosts a retail order in three tabbed pages and chains the child screens a point needs: pickup,
 * or a charge followed by a signature. Each child's RESULT_OK is merged into the order, and the
 * order is saved with UserPref right away. Only after that are the stop's tasks queued and the
 * stop checked out. The order, geofence controller, checkout and tab helpers are inherited.
 */
package com.rendatix.driverapp.legacy.activity.retail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.fragment.retail.OrderCurrentPointRetailFragment;
import com.rendatix.driverapp.legacy.fragment.retail.OrderDetailsRetailFragment;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * A retail order (opened from the offer screen): the current point, where the driver checks in,
 * picks the items up (OrderRetailCheckPackagePickupActivity) or charges the customer
 * (ChargeActivity) and collects the signature; the order's points; and the map.
 */
public class OrderRetailActivity extends BaseOrderActivity implements HasAndroidInjector {

  /**
   * Set by OrderRetailActivity_MembersInjector; androidInjector returns it so fragments of this
   * activity can be injected.
   */
  @Inject
  public DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order);

    Toolbar toolbar = findViewById(com.rendatix.driver.base.R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    initMenu();
    initialiseTabHost(savedInstanceState, OrderCurrentPointRetailFragment.class, OrderDetailsRetailFragment.class, OrderMapFragment.class);
    // After recreation, the tab whose tag was saved under "tab" is selected again.
    if (savedInstanceState != null) {
      mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
    }
    // Pages are given in the same order as the tab classes above.
    initialiseViewPager(
        Fragment.instantiate(this, OrderCurrentPointRetailFragment.class.getName()),
        Fragment.instantiate(this, OrderDetailsRetailFragment.class.getName()),
        Fragment.instantiate(this, OrderMapFragment.class.getName()));

    keepScreenOn();
    registerReceiver();
    // Built from order, which must already be set at this point.
    geofenceController = new GeofenceController(this, order);
    setDrawerMenu();
    setActionBarTitle(getString(R.string.drawer_menu_order_detail));
    setActionBarSubTitle(getString(R.string.comp_order_id, getOrder().getId()));
  }

  /** The items of the current (pickup) point, checked one by one. */
  public void startPickup() {
    Intent intent = new Intent(this, OrderRetailCheckPackagePickupActivity.class);
    intent.putExtra("order", getOrder());
    // Its result carries an updated order under "order".
    startActivityForResult(intent, OrderRetailCheckPackagePickupActivity.REQUEST_CODE);
  }

  /** Charges the customer for the task; the signature follows once it is paid or its failure reported. */
  public void startCharge(Task task) {
    Intent intent = new Intent(this, ChargeActivity.class);
    intent.putExtra("order", getOrder());
    intent.putExtra("task", task);
    startActivityForResult(intent, ChargeActivity.REQUEST_CODE);
  }

  public void startSignature(Task task) {
    Intent intent = new Intent(this, RequestSignatureActivity.class);
    intent.putExtra("order", getOrder());
    intent.putExtra("task", task);
    intent.putExtra("back", true);
    startActivityForResult(intent, RequestSignatureActivity.REQUEST_CODE);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without data are ignored for every request code, leaving the
    // order as it was.
    if (resultCode != RESULT_OK || data == null) {
      return;
    }
    switch (requestCode) {
      case OrderRetailCheckPackagePickupActivity.REQUEST_CODE:
        // The pickup screen's order replaces this one whole; the stop is then checked out without
        // testing isAutoCheckoutDisabled, unlike after a signature.
        setOrder((Order) data.getSerializableExtra("order"));
        UserPref.saveCurrentOrder(this, getOrder());
        addTasksOnQueue(getOrder().getCurrentWaypoint());
        checkout(getOrder().getCurrentWaypoint());
        break;
      case ChargeActivity.REQUEST_CODE:
        Task charged = (Task) data.getSerializableExtra("task");
        // The charged task replaces its copy in the current stop, and the order is saved before
        // the signature screen opens, so a charge is stored even if no signature follows.
        getOrder().getCurrentWaypoint().updateTask(charged);
        UserPref.saveCurrentOrder(this, getOrder());
        startSignature(charged);
        break;
      case RequestSignatureActivity.REQUEST_CODE:
        Task signed = (Task) data.getSerializableExtra("task");
        Waypoint waypoint = getOrder().getCurrentWaypoint();
        waypoint.updateTask(signed);
        UserPref.saveCurrentOrder(this, getOrder());
        // Queuing and checkout wait until no task of the stop is pending; with auto checkout
        // disabled the tasks are queued but the stop is not checked out here.
        if (!waypoint.hasPendingTask()) {
          addTasksOnQueue(waypoint);
          if (!getOrder().isAutoCheckoutDisabled()) {
            checkout(waypoint);
          }
        }
        break;
    }
  }

  /**
   * The stop's tasks go to the server before its checkout, on the stop's chain of uploads, as the
   * corporate and pro order screens send theirs.
   */
  private void addTasksOnQueue(Waypoint waypoint) {
    // One queue entry per task of the stop, all tied to the current order.
    for (Task task : waypoint.getTasks()) {
      Task.addTaskOnQueue(this, getOrder(), task);
    }
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return fragmentDispatchingAndroidInjector;
  }
}
