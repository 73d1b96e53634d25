/*
 * Shows one corporate order as three tabs (current point, details, map) and drives the closing of
 * its current waypoint. onCreate builds the tabs and the pager and creates a GeofenceController
 * for the order. If the current waypoint has a pending report or the order has a driver incident,
 * it resumes either geofence support or the report flow. startSignature and startSkipProtocol
 * first validate the itinerary and then open a screen for a result. onActivityResult sends both
 * results into updateOrder(Waypoint, Task), which marks the tasks, saves the order, enqueues the
 * tasks as background work and may check out.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointHelperKt;
import com.rendatix.driverapp.data.worker.task.TaskHelperKt;
import com.rendatix.driverapp.legacy.activity.order.ItineraryValidationListener;
import com.rendatix.driverapp.legacy.activity.order.OrderUpdateListener;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment;
import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.LoggUtil;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OrderCorpActivity extends BaseOrderActivity implements HasAndroidInjector {

  /**
   * Set by OrderCorpActivity_MembersInjector separately from the base class's field of the same
   * type.
   */
  @Inject
  FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper;

  /**
   * Returned by androidInjector, so fragments hosted here look up their injector factory through
   * this dispatcher.
   */
  @Inject
  public DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AndroidInjection.inject(this);
    setContentView(R.layout.activity_order);

    initToolbar();
    initMenu();
    // The order of the fragment classes here sets the tab order: current point, details, map.
    initialiseTabHost(savedInstanceState, OrderCurrentPointCorpFragment.class, OrderDetailsFragment.class, OrderMapFragment.class);

    // On recreation, reselects the tab whose tag was stored under "tab". It must run after
    // initialiseTabHost so the tab tags exist.
    if (savedInstanceState != null) {
      mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
    }

    // New fragment instances for the pager, in the same order as the tabs.
    OrderCurrentPointCorpFragment currentPointCorpFragment = (OrderCurrentPointCorpFragment) Fragment.instantiate(this,
        OrderCurrentPointCorpFragment.class.getName());
    OrderDetailsFragment orderDetailsFragment =
        (OrderDetailsFragment) Fragment.instantiate(this, OrderDetailsFragment.class.getName());
    OrderMapFragment orderMapFragment = (OrderMapFragment) Fragment.instantiate(this, OrderMapFragment.class.getName());

    initialiseViewPager(currentPointCorpFragment, orderDetailsFragment, orderMapFragment);

    keepScreenOn();

    registerReceiver();

    geofenceController = new GeofenceController(this, order);

    setDrawerMenu();
    setActionBarTitle(getString(R.string.drawer_menu_order_detail));
    setActionBarSubTitle(getString(R.string.comp_order_id, getOrder().getId()));

    // If the current waypoint has no pending report and the order has no driver incident, nothing
    // is resumed. Otherwise isCurrentIncidentGeofence chooses between geofence support and
    // reopening the report.
    Task report = getOrder().getCurrentWaypoint().getPendingReport();
    if (report != null || order.getCurrentDriverIncident() != null) {
      if (isCurrentIncidentGeofence(report, order.getCurrentDriverIncident())) {
        startGeofenceSupport();
      } else {
        startReport();
      }
    }
  }

  private void initToolbar() {
    Toolbar toolbar = findViewById(com.rendatix.driver.base.R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.title_activity_capture_signature);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Signature and skip protocol (3788) both return the same "task" and "waypoint" extras,
    // so one branch closes the waypoint for either.
    switch (requestCode) {
      case RequestSignatureActivity.REQUEST_CODE:
      case 3788:
        if (resultCode == RESULT_OK) {
          // The "task" and "waypoint" keys match the ones written by
          // RequestSignatureActivity.finishSuccess. The returned waypoint replaces the order's
          // copy in updateOrder.
          final Task task = (Task) data.getExtras().getSerializable("task");
          Waypoint waypoint = (Waypoint) data.getExtras().getSerializable("waypoint");
          updateOrder(waypoint, task);
        }
        break;
      // Result from the incident screen; any other result code is ignored.
      case IncidentActivityOld.REQUEST_CODE:
        // Both phone-incident outcomes pass IncidentPhoneActivity as the origin, so the launched
        // screen gets back=false and its back press does nothing.
        if (resultCode == IncidentActivityOld.RESULT_PHONE_CANCELED) {
          startSkipProtocol(IncidentPhoneActivity.class.getSimpleName());
        } else if (resultCode == IncidentActivityOld.RESULT_PHONE_SUCCESS) {
          startSignature(IncidentPhoneActivity.class.getSimpleName());
        } else if (resultCode == RESULT_OK) {
          // A plain success only replaces the task in the current waypoint and saves the order. It
          // does not close the waypoint.
          updateTaskOnOrder((Task) data.getExtras().getSerializable("task"));
        }
        break;
    }
  }

  /**
   * Changes the in-memory order in place, then saves the whole current order through UserPref.
   */
  private void updateTaskOnOrder(Task task) {
    getOrder().getCurrentWaypoint().updateTask(task);
    UserPref.saveCurrentOrder(this, getOrder());
  }

  /**
   * Serialises each task with DataMaker, groups the strings into one payload and adds a worker to
   * the unique chain named after the waypoint id. APPEND keeps earlier work under that name and
   * runs the new worker after it, so repeated closes of one waypoint run in order instead of
   * replacing each other.
   */
  private void addTasksOnQueue(Waypoint waypoint) {

    List<String> taskStrings = new ArrayList<>();
    for (Task task : waypoint.getTasks()) {
      taskStrings.add(DataMaker.getSingleTask(this, task));
    }

    WorkManager.getInstance(this).beginUniqueWork(
        CheckpointHelperKt.getWorkerSequentiallyJobName(waypoint.getId()),
        ExistingWorkPolicy.APPEND,
        TaskHelperKt.newTaskWorker(getOrder().getId(), DataMaker.getGroupedTasks(taskStrings))
    ).enqueue();
  }

  /**
   * Status 2 marks every task successful with the protocol's name and doc. Any other status, for
   * example 1, marks them all skipped with that status. The waypoint is flagged done and saved
   * before the work is enqueued. Checkout runs only when auto-checkout is not disabled.
   */
  private void updateOrder(Waypoint waypoint, final Task task) {

    if (task.getProtocol().getStatus() == 2) {
      waypoint.setAllTasksSuccessful(task.getProtocol().getName(), task.getProtocol().getDoc());
    } else {
      waypoint.setAllTasksSkippedProtocol(task.getProtocol().getStatus());
    }

    waypoint.getStatusItems().setCorpWaypointDone(true);
    // Must come before saving, or the saved order would still hold the old waypoint.
    getOrder().setWaypoint(waypoint);
    UserPref.saveCurrentOrder(this, getOrder());
    addTasksOnQueue(waypoint);
    if (!getOrder().isAutoCheckoutDisabled()) {
      checkout(waypoint);
    }
  }

  /**
   * Refreshes the order through the listener-based updateOrder. On success it logs the order id
   * and driver id; failures are silently ignored.
   */
  public void updateOrder() {
    updateOrder(new OrderUpdateListener() {
      @Override
      public void updateSuccess(Order order) {
        HashMap<String, String> hash = new HashMap<>();
        hash.put("order_id", String.valueOf(order.getId()));
        hash.put("driver_id", UserPref.getId(OrderCorpActivity.this));
        LoggUtil.addLogg(
            OrderCorpActivity.this,
            getString(R.string.log_action_update_order),
            String.valueOf(order.getId()),
            hash
        );
      }

      @Override
      public void updateFailed(int errorCode, String errorMessage) {
      }
    });
  }

  /**
   * Sends the first task of the refreshed current waypoint, so that waypoint must have at least
   * one task. Back is allowed unless originScreen is IncidentPhoneActivity's simple name.
   */
  public void startSignature(final String originScreen) {
    validateItinerary(this, new ItineraryValidationListener() {

      @Override
      public void validationSuccess(final Order updatedOrder) {
        // The validation callback is moved to the UI thread before the order is replaced and the
        // activity is started.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setOrder(updatedOrder);

            Intent intent = new Intent(OrderCorpActivity.this, RequestSignatureActivity.class);
            intent.putExtra("order", getOrder());
            intent.putExtra("task", (Task) getOrder().getCurrentWaypoint().getTasks().get(0));
            intent.putExtra("back", !originScreen.equals(IncidentPhoneActivity.class.getSimpleName()));
            startActivityForResult(intent, RequestSignatureActivity.REQUEST_CODE);
          }
        });
      }
    });
  }

  /**
   * Same flow as startSignature, but it opens SkipProtocolActivity with request code 3788 and also
   * passes the current waypoint. The result is handled by the shared branch in onActivityResult.
   */
  public void startSkipProtocol(final String originScreen) {
    validateItinerary(this, new ItineraryValidationListener() {
      @Override
      public void validationSuccess(final Order updatedOrder) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setOrder(updatedOrder);

            Intent intent = new Intent(OrderCorpActivity.this, SkipProtocolActivity.class);
            intent.putExtra("order", getOrder());
            intent.putExtra("waypoint", getOrder().getCurrentWaypoint());
            intent.putExtra("task", (Serializable) getOrder().getCurrentWaypoint().getTasks().get(0));
            intent.putExtra("back", !originScreen.equals(IncidentPhoneActivity.class.getSimpleName()));
            startActivityForResult(intent, 3788);
          }
        });
      }
    });
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return fragmentDispatchingAndroidInjector;
  }
}
