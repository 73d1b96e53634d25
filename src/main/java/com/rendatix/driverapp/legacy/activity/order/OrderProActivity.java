/*
 * Drives the pro order screen for a driver. It sets up tabs and a view pager of current-point,
 * details and map fragments, then sends the driver through package check, signature, package
 * delivery and checkpoint screens with startActivityForResult, handling each return in
 * onActivityResult. The isCheckingPackage flag, kept across recreation, stops onResume's
 * checkIfHasPendingTask from opening a second check screen. A delivery result stores the updated
 * order, queues its task uploads on the waypoint's WorkManager chain and then checks out. When a
 * checkpoint must be confirmed before the order is refreshed, the screen listens for the post
 * result and gives up waiting after three errors.
 */
package com.rendatix.driverapp.legacy.activity.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointHelperKt;
import com.rendatix.driverapp.data.worker.task.TaskHelperKt;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.fragment.OrderGeofenceAlertFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.fragment.pro.CheckpointPostListener;
import com.rendatix.driverapp.legacy.fragment.pro.OrderCTEProFragment;
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment;
import com.rendatix.driverapp.legacy.fragment.pro.OrderDetailsProFragment;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.Ack;
import com.rendatix.driverapp.legacy.model.Checkpoint;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Package;
import com.rendatix.driverapp.data.model.Protocol;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements CheckpointPostListener so that sendCheckpointSuccess and sendCheckpointError receive
 * results once startPostingWaypoint registers it. HasAndroidInjector lets its fragments be
 * injected from the dispatcher field.
 */
public class OrderProActivity extends BaseOrderActivity
        implements CheckpointPostListener, HasAndroidInjector {

    /**
     * Bundle key under which isCheckingPackage survives activity recreation.
     */
    private static final String KEY_IS_CHECKING_PACKAGE = "is_checking_package";
    private static final String TAG = OrderProActivity.class.getSimpleName();
    /**
     * Number of errors for the awaited checkpoint that the screen tolerates before it stops
     * waiting.
     */
    private final int MAX_CHECKPOINT_POST_ATTEMPTS = 3;
    /**
     * Counts errors for the awaited checkpoint. It is reset to 0 on success, on a stop-trying
     * error and when the limit is reached.
     */
    private int checkpointPostAttempts = 0;
    /**
     * Listener handed to updateOrder once the awaited checkpoint has been sent.
     */
    private OrderUpdateListener orderUpdateListener = new OrderUpdateListener() {
        @Override
        public void updateSuccess(Order order) {

        }

        @Override
        public void updateFailed(int orderId, String error) {

        }
    };

    @Inject
    public DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;

    public TabHost mTabHost;

    /**
     * Waypoint whose checkpoint the screen is waiting on. startPostingWaypoint sets it, and the
     * post callbacks compare each checkpoint's point id against it. It is null while nothing is
     * awaited.
     */
    private Waypoint checkoutWaypoint;
    /**
     * True while a package-check screen, or the signature screen that follows a finished check, is
     * open.
     */
    private boolean isCheckingPackage;

    public OrderUpdateListener getOrderUpdateListener() {
        return orderUpdateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injected fields, including fragmentDispatchingAndroidInjector, stay null until this
        // call.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_order_pro);

        initToolbar();
        initMenu();

        initialiseTabHost(
                savedInstanceState,
                OrderCurrentPointProFragment.class,
                OrderDetailsProFragment.class,
                OrderMapFragment.class);

        // Restores the tab saved under "tab". This is skipped on a fresh start or when no tab host
        // was set up.
        if (savedInstanceState != null && mTabHost != null) {
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        initialiseViewPager(
                (OrderCurrentPointProFragment)
                        Fragment.instantiate(this, OrderCurrentPointProFragment.class.getName()),
                (OrderDetailsProFragment)
                        Fragment.instantiate(this, OrderDetailsProFragment.class.getName()),
                (OrderMapFragment)
                        Fragment.instantiate(this, OrderMapFragment.class.getName()));

        keepScreenOn();
        registerReceiver();

        // Without an order, the geofence controller, drawer menu, titles and report flow are all
        // skipped. The layout and receiver are already set up by this point.
        if (order == null) return;

        order.logMissingTasks();
        geofenceController = new GeofenceController(this, order);

        setDrawerMenu();
        setActionBarTitle(getString(R.string.drawer_menu_order_detail));
        setActionBarSubTitle(getString(R.string.comp_order_id, getOrder().getId()));

        final Waypoint waypoint = getOrder().getCurrentWaypoint();

        Task task = waypoint.getPendingReport();

        // && binds tighter than ||, so this returns when the waypoint is waiting with a pending
        // task, or when there is neither a pending report nor a current driver incident. Example:
        // no pending report but an incident present goes on to the branch below.
        if (
                (waypoint.isWaiting() && waypoint.hasPendingTask())
                        || task == null && order.getCurrentDriverIncident() == null)
            return;

        // The relation between the pending report and the current incident decides between
        // geofence support and the report flow.
        if (isCurrentIncidentGeofence(task, order.getCurrentDriverIncident())) {

            startGeofenceSupport();

        } else {
            startReport();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The package delivery screen returned. startPackageAction starts it, and on success
            // it returns the edited waypoint under "waypoint".
            case OrderPackageDeliveryActivity.REQUEST_CODE: {

                if (resultCode == RESULT_OK) {

                    Bundle bundle = data.getExtras();
                    Waypoint waypoint = (Waypoint) bundle.getSerializable("waypoint");
                    // The order is saved to UserPref before anything is queued, so the stored copy
                    // matches the in-memory order.
                    getOrder().setWaypoint(waypoint);
                    UserPref.saveCurrentOrder(this, getOrder());

                    // Return waypoints bundle their status-2 tasks into one entry. Other waypoints
                    // send each task on its own.
                    if (waypoint.isReturn()) {
                        addGroupedTasksOnQueue(waypoint);
                    } else {
                        addTasksOnQueue(waypoint);
                    }

                    // Tasks are queued first so their upload sits ahead of the checkout on the
                    // waypoint's chain. With auto-checkout disabled, only the upload is queued.
                    if (!getOrder().isAutoCheckoutDisabled()) {
                        checkout(getOrder().getCurrentWaypoint());
                    }
                }
                break;
            }

            // startCheckPackage uses 78 for the standard check and 80 for the bag or wave pickup
            // screens. Both codes fall through to the same handling.
            case 78:

            case 80:

                // A finished check stays flagged while the signature that follows it is open.
                isCheckingPackage = resultCode == RESULT_OK;
                Log.d(TAG, "Finished with result code: " + resultCode);
                // Any other result code leaves the flag cleared and does nothing else, so the next
                // onResume may open the check again.
                switch (resultCode) {
                    case RESULT_OK:
                        startSignature();
                        break;
                    case 1000:
                        orderIsNotMine();
                        break;
                    case 1002:
                        finish();
                        break;
                }
                break;

            // Result from RequestSignatureActivity, started by startSignature with this code. At
            // the pickup point the signature screen itself queues the tasks and the checkout
            // (finishSignatureCollection) and stores the order the server answered, so the screen
            // only takes that order up.
            case RequestSignatureActivity.REQUEST_CODE:

                // The flag is cleared whatever the result, so a cancelled signature also lets
                // checkIfHasPendingTask open the check again.
                isCheckingPackage = false;
                if (resultCode == RESULT_OK) {
                    setOrder(UserPref.getCurrentOrder(this));
                    OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including after a started activity finishes. An
        // unfinished waypoint therefore reopens its check or delivery screen.
        checkIfHasPendingTask();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the flag across recreation, so a check or signature screen that is still open is
        // not started a second time.
        outState.putBoolean(KEY_IS_CHECKING_PACKAGE, isCheckingPackage);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so checkIfHasPendingTask already sees the restored flag.
        isCheckingPackage = savedInstanceState.getBoolean(KEY_IS_CHECKING_PACKAGE);
    }

    private void startSignature() {

        // Reads the order from UserPref rather than using the in-memory one, and replaces the
        // field with it.
        order = UserPref.getCurrentOrder(this);

        final Intent intent = new Intent(this, RequestSignatureActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("back", false);
        startActivityForResult(intent, RequestSignatureActivity.REQUEST_CODE);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(com.rendatix.driver.base.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_capture_signature);
    }

    /**
     * Tasks whose protocol status is 2 are sent together as one multi-task entry under the
     * waypoint's protocol. All other tasks are sent one by one. Everything goes as a single queued
     * request to the order's task URL.
     */
    private void addGroupedTasksOnQueue(Waypoint waypoint) {

        List<String> dataList = new ArrayList<>();
        List<Task> allProtocolTasks = new ArrayList<>();

        for (Task task : waypoint.getTasks()) {

            // Example: tasks with statuses 2, 1, 2 give the single entry for the second task
            // first, then one multi-task entry holding the first and third. The grouped entry is
            // appended only after the loop.
            if (task.getProtocol().getStatus() == 2) {
                allProtocolTasks.add(task);
            } else {
                dataList.add(DataMaker.getSingleTask(this, task));
            }
        }

        // With no status-2 tasks, no multi-task entry is added. An empty task list still queues an
        // upload of an empty list.
        if (allProtocolTasks.size() > 0) {
            dataList.add(DataMaker.getMultipleTasks(this, allProtocolTasks, waypoint.getProtocol()));
        }

        enqueueTasks(waypoint, dataList);
    }

    private void addTasksOnQueue(Waypoint waypoint) {

        final List<String> dataList = new ArrayList<>();

        // One entry per task, in the waypoint's task order, whatever its protocol.
        for (Task task : waypoint.getTasks()) {
            dataList.add(DataMaker.getSingleTask(this, task));
        }

        enqueueTasks(waypoint, dataList);
    }

    /**
     * One upload of the tasks to the order's task URL, on the waypoint's work chain, so that it
     * runs before the checkout queued after it (as the corporate order does).
     */
    private void enqueueTasks(Waypoint waypoint, List<String> dataList) {
        // APPEND on a unique name built from the waypoint id: if work under that name is pending,
        // this upload waits for it; otherwise it starts a new chain. getGroupedTasks folds the
        // list into the one worker's payload.
        WorkManager.getInstance(this).beginUniqueWork(
                CheckpointHelperKt.getWorkerSequentiallyJobName(waypoint.getId()),
                ExistingWorkPolicy.APPEND,
                TaskHelperKt.newTaskWorker(getOrder().getId(), DataMaker.getGroupedTasks(dataList))
        ).enqueue();
    }

    public void checkIfHasPendingTask() {

        final Waypoint w = getOrder().getCurrentWaypoint();

        // Acts only between arrival and completion, that is, while arrivedAt is above 0 and
        // completedAt is still 0.
        if (w.getArrivedAt() > 0 && w.getCompletedAt() == 0) {

            if (w.hasPendingTask()) {

                // A CD waypoint opens the package check only while its protocol status is 0.
                // Another waypoint with a pending task opens delivery only if a protocol in its
                // tasks is pending.
                if (w.isCD()) {
                    if (w.getProtocol().getStatus() == 0) {
                        startCheckPackage(false);
                    }
                } else if (w.hasPendingProtocolInTasks()) {
                    startPackageAction();
                }

            } else if (w.isCD()
                    && w.getProtocol().getStatus() == 0) {
                // With no pending task, a CD waypoint whose protocol status is 0 still needs its
                // package check.
                startCheckPackage(false);
            }
        }
    }

    /**
     * Opens at most one package-check screen at a time. The flag is set before starting and is
     * cleared when that screen returns without a finished check, or when the signature that follows
     * a finished check returns. A repeat call from a user action is only logged.
     */
    public void startCheckPackage(boolean isCheckingPackageFromUserAction) {

        if (!isCheckingPackage) {

            isCheckingPackage = true;

            // When pro info is missing, the standard check screen opens with code 78, the same as
            // for pro info that is neither bag nor wave.
            if (order.getProInfo() != null) {

                // Bag and wave pickups both use request code 80.
                if (order.getProInfo().isPickupBag()) {
                    startActivityForResult(
                            new Intent(this, OrderProBagPickupActivity.class),
                            80);
                } else if (order.getProInfo().isWave()) {
                    startActivityForResult(
                            new Intent(this, OrderProWavePickupActivity.class),
                            80);
                } else {
                    startActivityForResult(
                            new Intent(this, OrderCheckPackagePickupActivity.class),
                            78);
                }

            } else {
                startActivityForResult(
                        new Intent(this, OrderCheckPackagePickupActivity.class),
                        78);
            }

        } else if (isCheckingPackageFromUserAction) {
            Timber.e(
                    new Exception(
                            "isCheckingPackage is already true on check-in action. Waypoint: "
                                    + order.getCurrentWaypoint().getId()));
        }
    }

    public void startPackageAction() {

        ((MainApplication) getApplication()).setSharedGeofenceController(geofenceController);

        // The application holds this screen's geofence controller before the delivery screen
        // opens. The delivery result lands in the OrderPackageDeliveryActivity.REQUEST_CODE case.
        final Intent intent = new Intent(this, OrderPackageDeliveryActivity.class);
        intent.putExtra("order", getOrder());
        startActivityForResult(intent, OrderPackageDeliveryActivity.REQUEST_CODE);
    }

    @Override
    public void startPostingWaypoint(Waypoint waypoint) {

        // When the order must be refreshed after this waypoint, the screen records the waypoint,
        // registers for checkpoint results and shows progress until a post callback arrives.
        // Otherwise the order update is broadcast at once.
        if (shouldWaitForOrderUpdate(waypoint)) {

            this.checkoutWaypoint = waypoint;

            // Routes checkpoint post results to this screen's sendCheckpointSuccess and
            // sendCheckpointError.
            MainApplication.backgroundController.getSendingCheckpoint().setCheckpointPostListener(this);

            showProgress(getString(R.string.message_sending_checkpoint));

        } else {

            OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);
        }
    }

    private boolean shouldWaitForOrderUpdate(Waypoint waypoint) {

        try {

            List<Waypoint> checkpoints = getOrder().getWaypoints();
            // An empty waypoint list throws here; the catch logs it and the method answers false.
            Waypoint lastCheckpoint = checkpoints.get(checkpoints.size() - 1);

            for (Task t : waypoint.getTasks()) {
                // Pickup tasks and tasks without a protocol are skipped only on the last waypoint.
                // Elsewhere every task goes on to the ack check.
                if (lastCheckpoint.getId() == waypoint.getId()) {
                    Protocol protocol = t.getProtocol();
                    if (t.isPickup() || protocol == null) {
                        continue;
                    }
                    if (t.isDelivery() && protocol.getStatus() > 2) {
                        // last waypoint with failed tasks, so we wait for the order update
                        Log.d(
                                TAG,
                                "Found a failed Task in the last Waypoint. Will update Order.");
                        return true;
                    }
                }

                List<Ack> updateOrderAcks = getOrder().getUpdateOrderAcks();
                // A task whose protocol status equals the id of any update-order ack requires
                // waiting. Example: acks with ids 4 and 7 and a task with status 7 return true. A
                // task without a protocol that reaches here throws, and the catch turns that into
                // false.
                for (Ack a : updateOrderAcks) {
                    if (a.getId() == t.getProtocol().getStatus()) {
                        Log.d(
                                TAG,
                                "Found a Task with the "
                                        + "ACK_WAIT_FOR_ORDER_UPDATE"
                                        + " tag. Will update Order.");
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            Timber.e(e);
        }
        return false;
    }

    @Override
    public void sendCheckpointSuccess(Checkpoint checkpoint) {
        // Ignores results for other checkpoints, and any success while no checkout waypoint is
        // recorded.
        if (checkoutWaypoint != null && checkpoint.getPoint() == checkoutWaypoint.getId()) {
            Log.d(TAG, "Checkpoint sent. Updating order");
            checkpointPostAttempts = 0;
            updateOrder(orderUpdateListener);
        }
    }

    @Override
    public void sendCheckpointError(Checkpoint checkpoint, boolean stopTrying) {

        // When no checkout waypoint is recorded, this filter does not apply and every error is
        // handled below.
        if (checkoutWaypoint != null && checkpoint.getPoint() != checkoutWaypoint.getId()) {
            Log.d(TAG, "Error sending a Checkpoint, but it's not the one we're interested in.");
            return;
        }

        // stopTrying ends the wait at once: progress is hidden, the counter reset and the order
        // update broadcast.
        if (stopTrying) {
            Log.d(TAG, "Will stop trying to send the Checkpoint.");
            hideProgress();
            checkpointPostAttempts = 0;
            OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);
        } else {
            checkpointPostAttempts++;
            // Example: with the limit 3, the first and second errors only log. The third hides
            // progress, resets the counter to 0 and broadcasts.
            if (checkpointPostAttempts >= MAX_CHECKPOINT_POST_ATTEMPTS) {
                Log.d(TAG, "Reached the attempts limit. Will continue.");
                hideProgress();
                checkpointPostAttempts = 0;
                OrderFinishWaypointMethodsKt.sendBroadcastUpdateOrder(this);
            } else {
                Log.d(TAG,
                        "Attempted to send the Checkpoint "
                                + checkpointPostAttempts
                                + " times.\nWill try "
                                + MAX_CHECKPOINT_POST_ATTEMPTS
                                + " times.");
            }
        }
    }

    @Override
    public void onBackPressed() {
        OrderGeofenceAlertFragment orderGeofenceAlertFragment;
        // The alert fragment or the CTE fragment handles the press first. The activity's default
        // back handling runs only when neither is showing.
        orderGeofenceAlertFragment =
                (OrderGeofenceAlertFragment)
                        getSupportFragmentManager()
                                .findFragmentByTag(OrderGeofenceAlertFragment.class.getSimpleName());

        if (orderGeofenceAlertFragment != null) {
            orderGeofenceAlertFragment.onBackPressed();
        } else if (getSupportFragmentManager()
                .findFragmentByTag(OrderCTEProFragment.class.getSimpleName()) != null) {
            backFromCTEFragment();
        } else {
            super.onBackPressed();
        }
    }

    public void backFromCTEFragment() {
        try {

            OrderCTEProFragment orderCTEProFragment =
                    (OrderCTEProFragment)
                            getSupportFragmentManager()
                                    .findFragmentByTag(OrderCTEProFragment.class.getSimpleName());
            if (orderCTEProFragment != null) {

                WebView webView = orderCTEProFragment.getCTEWebView();
                // The first back press hides a visible web view. A second press, with the web view
                // gone, removes the fragment. A null or INVISIBLE web view leaves everything as it
                // is.
                if (webView != null && webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                } else if (webView != null && webView.getVisibility() == View.GONE) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(orderCTEProFragment)
                            .commit();
                }
            }

        } catch (Exception e) {
            // Timber gets the exception itself only when it has a message; otherwise a substitute
            // exception is logged.
            if (e.getMessage() != null) {
                Timber.e(e);
            } else {
                Timber.e(new Exception("Error reporting exception: message is null."));
            }
        }
    }

    public ArrayList<Package> getPackagesWithCTE() {

        final ArrayList<Package> packages = new ArrayList<>();

        try {

            // Collects the CTE packages of delivery tasks across every waypoint, not only the
            // current one.
            for (Waypoint waypoint : getOrder().getWaypoints()) {
                for (Task task : waypoint.getTasks()) {
                    if (task.isDelivery()) {
                        // This test is the same on every pass, so while the current waypoint's
                        // index is 0 the list comes back empty. Example: current index 2, with
                        // three delivery tasks of which two have CTE, yields those two.
                        if (order.getCurrentWaypoint().getIndex() > 0) {
                            Package task_package = task.getPkg();
                            if (task_package.hasCte()) {
                                packages.add(task_package);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {

            // A failure partway through returns the packages collected so far.
            Log.e(
                    TAG,
                    "Error creating a list of Packages with CTE.\n" + e.getMessage());
            Timber.e(e);
        }

        return packages;
    }

    public void startCTEFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added over the drawer layout under its simple class name, which is the tag that
        // onBackPressed and backFromCTEFragment look up.
        transaction.add(R.id.drawer_layout, new OrderCTEProFragment(),
                OrderCTEProFragment.class.getSimpleName());
        // A back stack entry is pushed, but while the tag is found, onBackPressed sends back
        // presses to backFromCTEFragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Fragments of this screen are injected through the dispatcher set by
        // AndroidInjection.inject in onCreate.
        return fragmentDispatchingAndroidInjector;
    }
}
