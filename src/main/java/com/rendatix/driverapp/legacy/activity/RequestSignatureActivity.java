/*
 * Shows a signature fragment for one task of an order and sends the task and the order's current
 * waypoint back to the caller. onCreate reads the order, optional task, optional selected report
 * and back flag from the intent extras. The first onPostResume adds the fragment once, guarded by
 * willRequestSignature, which is saved and restored across recreation. finishSuccess packs the
 * result and finishes with RESULT_OK, and an order-cancelled broadcast finishes the screen while
 * the activity exists.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class RequestSignatureActivity extends BaseActivity implements HasAndroidInjector {

  public static final int COLLECT_SIGNATURE_CODE = 2306;

  /**
   * Request code used with startActivityForResult; OrderCorpActivity matches results against it.
   */
  public static final int REQUEST_CODE = 1111;
  private static final String STATE_KEY_WILL_REQUEST_SIGNATURE = "will_request_signature";
  public static final String TAG = RequestSignatureActivity.class.getSimpleName();

  private Order order;
  public Task task;
  private int selectedReport;
  private boolean canBack;
  /**
   * Starts true so the first onPostResume adds the fragment. It is set to false before that call,
   * so later resumes do not add it again.
   */
  private boolean willRequestSignature = true;
  private ScreenHolder holder;

  @Inject
  public DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;

  /**
   * Finishes without setting a result, so the caller receives RESULT_CANCELED.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      Log.i(TAG, "* Broadcast receiver order cancelled");
      finish();
    }
  };

  /**
   * Registered in onCreate and unregistered in onDestroy, so the receiver stays registered while
   * the activity is stopped as well as while it is visible.
   */
  private void registerReceiver() {
    if (receiver != null) {
      IntentFilter intentFilter = new IntentFilter("com.rendatix.order.CANCELLED");
      registerReceiver(receiver, intentFilter);
    }
  }

  private void unregisterReceiver() {
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);

    setContentView(R.layout.activity_request_signature);
    keepScreenOn();
    registerReceiver();

    // Creating the holder also installs the toolbar as the action bar, so it must follow
    // setContentView.
    holder = new ScreenHolder(getWindow().getDecorView().findViewById(android.R.id.content));

    setOrder((Order) getExtra("order"));

    // The task and selected report are optional. A failed cast is only logged, and selectedReport
    // then keeps its default of 0.
    try {
      setTask((Task) getExtraNotMandatory("task"));
      final Object selectedReport = getExtraNotMandatory("selected_report");

      if (selectedReport != null) {
        setSelectedReport(((Integer) selectedReport).intValue());
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    // "back" is read as mandatory and unboxed. It sets the toolbar back state through backBar and
    // decides whether onBackPressed does anything.
    canBack = (boolean) getExtra("back");
    backBar(canBack);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();

    if (willRequestSignature) {
      willRequestSignature = false;
      startRequestSignature();
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    // Saves the flag across recreation. Once the fragment has been added it is false, so a
    // recreated activity keeps the fragment the fragment manager restores instead of adding a new
    // one.
    outState.putBoolean(STATE_KEY_WILL_REQUEST_SIGNATURE, willRequestSignature);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    try {
      // getBoolean returns false when the key is missing.
      willRequestSignature = savedInstanceState.getBoolean(STATE_KEY_WILL_REQUEST_SIGNATURE);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    unregisterReceiver();
  }

  @Override
  public void onBackPressed() {
    // When back is not allowed the press is ignored, so the screen ends only through
    // finishSuccess, the cancel broadcast or other finish paths.
    if (canBack) {
      super.onBackPressed();
    }
  }

  /**
   * replace removes whatever is in content_frame, so a second call swaps in a new fragment instead
   * of stacking one. The transaction is not added to the back stack.
   */
  public void startRequestSignature() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    Fragment signatureFragment = new RequestSignatureFragment();
    fragmentTransaction.replace(R.id.content_frame, signatureFragment);
    fragmentTransaction.commit();
  }

  /**
   * Returns the task as it is held here, including any changes made through setTask, together with
   * the order's current waypoint. selected_report is boxed to an Integer when stored.
   * OrderCorpActivity reads only "task" and "waypoint".
   */
  public void finishSuccess(View view) {
    Waypoint waypoint = getOrder().getCurrentWaypoint();

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("task", task);
    bundle.putSerializable("waypoint", waypoint);
    bundle.putSerializable("selected_report", getSelectedReport());
    bundle.putSerializable("activitytName", RequestSignatureActivity.TAG);

    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * GONE also removes the button from the layout, unlike INVISIBLE.
   */
  public void setButtonVisible(final boolean visible) {
    holder.button.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public Task getTask() {
    return task;
  }

  public void setTask(Task task) {
    this.task = task;
  }

  public int getSelectedReport() {
    return selectedReport;
  }

  public void setSelectedReport(final int selectedReport) {
    this.selectedReport = selectedReport;
  }


  public Order getOrder() {
    return order;
  }

  public void setOrder(final Order order) {
    this.order = order;
  }

  /**
   * Looks up the views once from the content root and sets the toolbar up as an action bar with
   * the up arrow shown.
   */
  private class ScreenHolder {

    private View button;
    private Toolbar toolbar;

    public ScreenHolder(final View parentView) {
      button = parentView.findViewById(R.id.button);
      toolbar = parentView.findViewById(com.rendatix.driver.base.R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return fragmentDispatchingAndroidInjector;
  }
}
