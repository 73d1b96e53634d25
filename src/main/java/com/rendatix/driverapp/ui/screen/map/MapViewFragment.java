/*
 * Drives the driver's availability screen: it inflates a layout with two alert banners and
 * hold-to-confirm available/unavailable buttons, and it reports availability changes to the
 * server. Alert broadcasts come in only between onStart and onStop. Blocker alerts record
 * currentAlertAction and move the screen into the alert status, while the non-blocker alert only
 * toggles its own banner. Holding a button runs a three-step, one-second countdown and then calls
 * callAvailability, whose response updates UserPref and redraws the status through
 * setDriverStatus. When a GoogleMap is handed to onMapReady, location fixes fill latLng, which the
 * camera and the driver pin read. Setup order matters: onCreateView builds holder, onViewCreated
 * injects fields and binds the presenter, and onActivityCreated sets activity.
 */
package com.rendatix.driverapp.ui.screen.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.os.ContextExtKt;
import com.rendatix.driver.base.permission.PermissionsKt;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.apollo.Apollo;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.ResponseUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.ui.screen.map.todaysofar.TodaySoFarPresenter;
import com.rendatix.driverapp.ui.screen.map.todaysofar.TodaySoFarViewImpl;
import com.rendatix.driverapp.ui.screen.permission.LocationPermissionActivity;
import com.rendatix.driverapp.util.PermissionExtKt;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class MapViewFragment extends Fragment implements OnMapReadyCallback {

    public static final String BROADCAST_HIDE_NOTIFICATION = "com.rendatix.driverapp" +
            ".BROADCAST_HIDE_NOTIFICATION";
    private static final String TAG = MapViewFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this fragment and holds whichever layout was
     * inflated last.
     */
    private static View view;
    @Inject
    DriverStore driverStore;
    @Inject
    SystemData systemData;
    @Inject
    ErrorNavigator errorNavigator;
    @Inject
    FireBaseRemoteConfigWrapper remoteConfigWrapper;
    private ScreenHolder holder;
    private TodaySoFarViewImpl todaySoFarView;
    private GoogleMap map;
    private Marker markerDriver;
    private LatLng latLng;
    /**
     * driverFocused turns true once the camera has been centred on a known position; justLoggedIn
     * is read once in onActivityCreated and then cleared.
     */
    private boolean driverFocused = false, justLoggedIn;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * countdown steps run on that thread.
     */
    private final Handler handAvailable = new Handler();
    private final Handler handUnavailable = new Handler();
    /**
     * Countdown steps left before the availability call. Starting from 3, a press shows the timer
     * and drops to 2, then 1 second later to 1, then to 0, and at about 3 seconds the call is
     * made.
     */
    private int chronometer = 3;
    private MainActivity activity;
    private String currentAlertAction, currentAlertNoBlockerAction;
    /**
     * Each run re-posts itself through setAvailable until the countdown reaches zero.
     */
    Runnable runAvailable = new Runnable() {
            @Override
            public void run() {
                setAvailable();
            }
        };
    /**
     * Counterpart of runAvailable; it re-posts itself through setUnavailable.
     */
    Runnable runUnavailable = new Runnable() {
            @Override
            public void run() {
                setUnavailable();
            }
        };
    private TodaySoFarPresenter presenter;
    private ElkeDialogBuilder welcomeDialog = null;
    /**
     * Listens for alert intents carrying a serializable Alert under "alert". A status of false
     * raises an alert and true clears it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an "alert" extra, such as BROADCAST_HIDE_NOTIFICATION sent bare, end
            // up only in the log below.
            Alert alert = (Alert) intent.getSerializableExtra("alert");

            if (alert != null) {
                Log.i(TAG, "* Broadcast receiver: " + alert);

                // Blocker alerts
                if (alert.getAction().equals("com.rendatix.alert.INTERNET")
                        || alert.getAction().equals("com.rendatix.alert.GPS")
                        || alert.getAction().equals("com.rendatix.alert.BATTERY")
                        || alert.getAction().equals("com.rendatix.alert.CLOCK")
                        || alert.getAction().equals("com.rendatix.alert.MOCK.LOCATION")
                        || alert.getAction().equals("com.rendatix.alert.ANDROID.ROOT")
                        || alert.getAction().equals("com.rendatix.alert.LOCATION_PERMISSION_DENIED")
                        ) {

                    // New alert arriving
                    if (UserPref.isAvailable(activity) && !holder.isAlertVisible() && !alert.getStatus()) {
                        // The action is stored before setDriverStatus so that hasCurrentAlert is
                        // true and the alert status is chosen. A second blocker alert arriving
                        // while one is shown is ignored.
                        setCurrentAlertAction(alert.getAction());
                        setAlert(alert);
                        setDriverStatus();

                        // Finish alert
                    } else if (holder.isAlertVisible() && alert.getAction().equals
                            (currentAlertAction) && alert.getStatus()) {
                        // Clearing is accepted only for the same action that raised the banner, so
                        // a cleared alert of another kind cannot hide it.
                        setCurrentAlertAction("");
                        holder.hideAlert();
                        setAlert(null);

                        setDriverStatus();
                        // Re-evaluating all alerts lets another pending blocker condition take the
                        // now free banner.
                        activity.getAlertChecker().checkAllAlerts();
                    }

                }

                // No Blocker alerts
                if ("com.rendatix.alert.LAST.LOCATION".equals(alert.getAction())) {

                    // New alert arriving
                    if (UserPref.isAvailable(activity) && !holder.isAlertNoBlockerVisible() && !alert.getStatus()) {
                        // The non-blocker alert only shows its banner. It never changes driver
                        // status or sends anything to the server.
                        setCurrentAlertNoBlockerAction(alert.getAction());
                        setAlertNoBlocker(alert);
                        holder.showAlertNoBlocker();

                        // Finish alert
                    } else if (holder.isAlertNoBlockerVisible() && alert.getAction().equals
                            (currentAlertNoBlockerAction) && alert.getStatus()) {
                        setCurrentAlertNoBlockerAction("");
                        holder.hideAlertNoBlocker();
                        setAlertNoBlocker(null);
                        activity.getAlertChecker().checkAllAlerts();
                    }
                }

            } else {
                Log.i(TAG, "* Broadcast receiver without alert object");
            }

        }
    };

    /**
     * The flag is kept in a field rather than the arguments bundle, so an instance recreated by
     * the system starts with justLoggedIn false.
     */
    public static MapViewFragment newInstance(boolean justLoggedIn) {
        MapViewFragment fragment = new MapViewFragment();
        fragment.setJustLoggedIn(justLoggedIn);
        return fragment;
    }

    public void setCurrentAlertAction(String action) {
        this.currentAlertAction = action;
    }

    /**
     * True while a blocker alert is recorded. The code clears it by passing an empty string.
     */
    public boolean hasCurrentAlert() {
        return !StringUtil.isEmpty(currentAlertAction);
    }

    public void setCurrentAlertNoBlockerAction(String action) {
        this.currentAlertNoBlockerAction = action;
    }

    public boolean hasCurrentNoBlockerAlert() {
        return !StringUtil.isEmpty(currentAlertNoBlockerAction);
    }

    public void setJustLoggedIn(boolean justLoggedIn) {
        this.justLoggedIn = justLoggedIn;
    }

    /**
     * Registered in onStart and removed in onStop, so the filter's alerts reach the fragment only
     * while it is started.
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.alert.INTERNET");
            filter.addAction("com.rendatix.alert.GPS");
            filter.addAction("com.rendatix.alert.BATTERY");
            filter.addAction("com.rendatix.alert.CLOCK");
            filter.addAction("com.rendatix.alert.LAST.LOCATION");
            filter.addAction("com.rendatix.alert.MOCK.LOCATION");
            filter.addAction("com.rendatix.alert.ANDROID.ROOT");
            filter.addAction("com.rendatix.alert.LOCATION_PERMISSION_DENIED");
            filter.addAction(BROADCAST_HIDE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
                // within this app.
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Checks the general required permissions first and the location permissions second, opening
     * the matching prompt for the first group that is missing. It returns true only when both
     * groups are granted.
     */
    private boolean checkPermissions() {
        if (!ContextExtKt.arePermissionsGranted(activity, PermissionsKt.getRequiredPermissions())) {
            PermissionExtKt.showMissingPermissionsDialog(activity);
            return false;
        }

        if (!ContextExtKt.arePermissionsGranted(activity, PermissionsKt.getLocationPermissions())) {
            startActivity(LocationPermissionActivity.Companion.newIntent(activity));
            return false;
        }

        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be MainActivity, or this cast throws. Every later call on activity relies
        // on it being set here.
        activity = (MainActivity) getActivity();
        activity.setActionBarTitle(MainApplication.getTitle(activity));

        if (justLoggedIn) {
            // Cleared before the request, so the stored availability is re-sent at most once per
            // instance. Injected fields are ready here because onViewCreated runs before
            // onActivityCreated.
            justLoggedIn = false;
            setAvailabilityWithoutRestriction(UserPref.isAvailable(activity));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

        view = inflater.inflate(R.layout.fragment_map_view_without_map, container, false);
        holder = new ScreenHolder(view);
        // Both buttons share hold; only the runnable passed to it differs.
        holder.availableButton.setOnTouchListener((button, event) -> hold(event, runAvailable));
        holder.unavailableButton.setOnTouchListener((button, event) -> hold(event, runUnavailable));
        return view;
    }

    /**
     * Pressing starts the countdown and releasing or cancelling stops it, so the availability
     * changes only after a full hold. The touch is kept so that the release reaches the button.
     */
    private boolean hold(MotionEvent event, Runnable countdown) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs the first step at once, so the timer appears on touch and chronometer drops
            // from 3 to 2.
            countdown.run();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset on release so the next press counts down from the start again.
            chronometer = 3;
            activity.hideTimer();
            // Both handlers are cleared because nothing records which countdown is running.
            handAvailable.removeCallbacks(runAvailable);
            handUnavailable.removeCallbacks(runUnavailable);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injected fields such as driverStore and systemData are usable only after this call.
        AndroidSupportInjection.inject(this);

        this.todaySoFarView = new TodaySoFarViewImpl(view);

        // The presenter owns the today-so-far panel. setAlert and setStatusAlert hide it, and it
        // is unbound in onDestroyView.
        presenter = new TodaySoFarPresenter(new Apollo(getContext()), getContext(), todaySoFarView);
        presenter.onBind();
    }

    @Override
    public void onDestroyView() {
        presenter.onUnbind();

        super.onDestroyView();
    }

    /**
     * Configures a map handed to this fragment, subscribes to its my-location fixes, and stores it
     * for setPin and setCurrentLocationOnMap.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setBuildingsEnabled(false);
        googleMap.setIndoorEnabled(false);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(),
                R.raw.main_map_style));

        // Listening for location changed
        googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {

            @Override
            public void onMyLocationChange(Location location) {
                // Every fix replaces latLng, which setPin and setCurrentLocationOnMap both need
                // before they do anything.
                latLng = new LatLng(location.getLatitude(), location.getLongitude());

                // Only the first usable fix moves the camera; after driverFocused is set, later
                // fixes move just the marker.
                if (!driverFocused) {
                    setCurrentLocationOnMap();
                }

                if (markerDriver == null) {
                    // The first marker gets its icon from the current status through
                    // initDriverMarker.
                    initDriverMarker();
                } else {
                    markerDriver.setPosition(latLng);
                }
            }
        });

        // Permissions
        if (ContextExtKt.arePermissionsGranted(getActivity(), PermissionsKt.getLocationPermissions())) {
            // The my-location layer is turned on only with location permission, since enabling it
            // without that permission throws a SecurityException.
            googleMap.setMyLocationEnabled(true);
        }

        this.map = googleMap;
    }

    @Override
    public void onStart() {
        super.onStart();

        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-centres on the last known position if there is one, then redraws the status and asks
        // the activity to re-evaluate alerts.
        setCurrentLocationOnMap();
        setDriverStatus();
        activity.getAlertChecker().checkAllAlerts();
    }

    @Override
    public void onStop() {
        super.onStop();

        unregisterReceiver();
    }

    /**
     * Does nothing until a fix has arrived. With a fix it places the camera at zoom 17 and tilt 45
     * and marks the driver as focused.
     */
    private void setCurrentLocationOnMap() {
        if (latLng != null) {
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(17)
                    .tilt(45)
                    .build();

            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }

            driverFocused = true;
        }
    }

    /**
     * Picks the pin in the same priority order as setDriverStatus: alert first, then available,
     * then unavailable.
     */
    private void initDriverMarker() {
        // Init driver
        if (hasCurrentAlert()) {
            setPin(R.drawable.pin_driver_alert);
        } else if (UserPref.isAvailable(activity)) {
            setPin(R.drawable.pin_driver_on);
        } else {
            setPin(R.drawable.pin_driver_off);
        }
    }

    /**
     * A recorded blocker alert outranks the stored availability, so an available driver with an
     * alert still gets the alert status.
     */
    private void setDriverStatus() {
        if (hasCurrentAlert()) {
            setStatusAlert();
        } else if (UserPref.isAvailable(activity)) {
            setStatusAvailable();
        } else {
            setStatusUnavailable();
        }
    }

    // On alert
    public void setStatusAlert() {
        // Guarded because broadcasts and network callbacks can arrive after detach, when getString
        // would throw IllegalStateException.
        if (isAdded()) {
            presenter.hideTodaySoFar();
            holder.showAlert();

            activity.setActionBarSubTitle(getString(R.string.subtitle_status_alert));
            holder.buttonBase.setVisibility(View.GONE);

            setPin(R.drawable.pin_driver_alert);

            activity.sendBroadcastUserStatus("alert");

            // currentAlertAction is non-null here whenever this runs through setDriverStatus. For
            // any blocker alert except INTERNET, an available driver is set unavailable on the
            // server. currentAlertAction stays set, so the response keeps the alert status.
            if (UserPref.isAvailable(activity) && !currentAlertAction.equals("com.rendatix.alert.INTERNET")) {
                callAvailability(false);
            }

        }
    }

    public void setStatusAvailable() {
        if (isAdded()) {
            activity.setActionBarSubTitle(getString(R.string.subtitle_status_available));

            holder.availableButton.setVisibility(View.VISIBLE);

            // Showing either normal status clears the blocker banner and its recorded action, so
            // hasCurrentAlert turns false.
            holder.hideAlert();
            setAlert(null);
            setCurrentAlertAction("");
            holder.unavailableButton.setVisibility(View.VISIBLE);
            holder.buttonBase.setVisibility(View.VISIBLE);

            setPin(R.drawable.pin_driver_on);

            activity.sendBroadcastUserStatus("available");

            activity.getAlertChecker().checkAllAlerts();
        }
    }

    public void setStatusUnavailable() {
        if (isAdded()) {

            activity.setActionBarSubTitle(getString(R.string.subtitle_status_unavailable));

            // Only the available button stays visible, so the only hold left is the one back to
            // available.
            holder.unavailableButton.setVisibility(View.GONE);

            holder.hideAlert();
            setAlert(null);
            setCurrentAlertAction("");
            holder.availableButton.setVisibility(View.VISIBLE);

            holder.buttonBase.setVisibility(View.VISIBLE);

            setPin(R.drawable.pin_driver_off);

            activity.sendBroadcastUserStatus("unavailable");

            activity.getAlertChecker().checkAllAlerts();
        }
    }

    /**
     * Swaps the icon on an existing marker, or creates the marker lazily once both a location and
     * a map exist. It does nothing without a location.
     */
    private void setPin(int iconResId) {
        Log.i(TAG, "setPin | latLng " + latLng + " | markerDriver:  | map " + map);
        if (latLng != null) {
            if (markerDriver != null) {
                markerDriver.setIcon(BitmapDescriptorFactory.fromResource(iconResId));
            } else {
                if (map != null) {
                    markerDriver = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(iconResId))
                            .position(latLng));
                }
            }
        }
    }

    public void setAvailable() {
        // Runs once per second from runAvailable. Each step shows the light timer and decrements,
        // and at zero it hides the timer and requests availability.
        if (chronometer == 0) {
            activity.hideTimer();
            callAvailability(true);
        } else {
            activity.showTimer(R.layout.timer_light, getString(R.string.text_timer_available));
            chronometer--;
            handAvailable.postDelayed(runAvailable, 1000);
        }
    }

    public void setUnavailable() {
        // Same countdown as setAvailable with the dark timer, but it stops quietly if the fragment
        // is detached.
        if (isAdded()) {
            if (chronometer == 0) {
                activity.hideTimer();
                callAvailability(false);
            } else {
                activity.showTimer(R.layout.timer_dark, getString(R.string.text_timer_unavailable));
                chronometer--;
                handUnavailable.postDelayed(runUnavailable, 1000);
            }
        }
    }

    /**
     * Posts the requested availability with the push token, app version and device id, and shows
     * progress until onFinish. Both success and failure paths end by redrawing the status through
     * setDriverStatus.
     */
    public void callAvailability(final boolean availability) {
        if (isAdded()) {
            activity.showProgress();

            String url = getString(R.string.url_availability);
            String params = DataMaker.getAvailability(
                    activity,
                    availability,
                    driverStore.getPushToken(),
                    systemData.appVersion(),
                    systemData.deviceUniqueId()
            );

            RendatixRestClient.post(activity, url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                    try {
                        if (bytes != null && bytes.length > 0) {
                            String response = new String(bytes, "UTF-8");
                            Log.i(TAG, "Availability: " + response);
                            JSONObject json = new JSONObject(response);

                            if (json.has("is_available")) {
                                // The server's value is stored, not the requested one, so a
                                // refused request leaves the driver as the server reports.
                                final boolean isAvailable = json.getBoolean("is_available");
                                UserPref.setAvailability(activity, isAvailable);
                                activity.startBackgroundService();
                                setDriverStatus();
                            }
                        } else {
                            Timber.e(new Exception("call availability success bytes null"));
                        }
                    } catch (Exception exception) {
                        Timber.e(exception);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    // Both stay null when the body is empty or not JSON, and getErrorMessage then
                    // receives a null object.
                    ArrayList<String> docPendingTypeList = null;
                    JSONObject responseJSON = null;

                    try {
                        if (bytes != null && bytes.length > 0) {
                            String response = new String(bytes, "UTF-8");
                            try {
                                responseJSON = new JSONObject(response);
                                docPendingTypeList = ResponseUtil.getErrorCheckUserDocs(responseJSON);
                            } catch (Exception exception) {
                                Timber.e(exception);
                            }
                        }

                        // Only one of update dialog, pending-docs screen or message is shown. The
                        // 403 and 401/404 checks below run on their own. For example, a 401 with
                        // an empty body shows the error message and then logs out.
                        if (statusCode == 426) {
                            activity.dialogUpdateApp(false);

                        } else if (docPendingTypeList != null && docPendingTypeList.size() > 0) {
                            activity.startPendingDocs(docPendingTypeList);
                            // Pending documents force the stored availability to false before the
                            // status is redrawn.
                            UserPref.setAvailability(activity, false);

                        } else {
                            activity.showMessage(ResponseUtil.getErrorMessage(activity,
                                    responseJSON, statusCode));
                        }

                        if (statusCode == 403) {
                            UserPref.setAvailability(activity, false);
                        }

                        if ((statusCode == 401)
                                || (statusCode == 404)) {
                            // 401 and 404 both end the session through errorNavigator.
                            errorNavigator.logout();
                        }

                        setDriverStatus();

                    } catch (Exception exception) {
                        Timber.e(exception);
                    }

                    Log.i(TAG, "Status code error: " + statusCode);
                }

                @Override
                public void onFinish() {
                    // Called after success or failure, so the progress indicator started above is
                    // always hidden.
                    activity.hideProgress();
                }
            });
        }
    }

    /**
     * Used right after login. It skips the isAdded check and progress UI, stores the requested
     * value on any success response without reading the body, and only logs a failure.
     */
    public void setAvailabilityWithoutRestriction(final boolean availability) {

        String url = getString(R.string.url_availability);
        String params = DataMaker.getAvailability(
                activity,
                availability,
                driverStore.getPushToken(),
                systemData.appVersion(),
                systemData.deviceUniqueId()
        );

        RendatixRestClient.postUnrestricted(activity, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.i(TAG, "Set user unavailable " + statusCode);
                UserPref.setAvailability(activity, availability);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "Set user unavailable error " + statusCode);
            }
        });
    }

    /**
     * Fills or empties the blocker banner's icon and text only. Its visibility is changed
     * separately through holder.showAlert and hideAlert.
     */
    public void setAlert(Alert alert) {
        if (alert == null) {
            holder.alertIcon.setImageDrawable(null);
            holder.alertText.setText("");
        } else {
            holder.alertIcon.setImageResource(alert.getIcon());
            holder.alertText.setText(alert.getDescription());

            presenter.hideTodaySoFar();
        }
    }

    /**
     * Same as setAlert for the non-blocker banner. The receiver shows or hides that banner itself.
     */
    public void setAlertNoBlocker(Alert alert) {
        if (alert == null) {
            holder.alertNoBlockerIcon.setImageDrawable(null);
            holder.alertNoBlockerText.setText("");
        } else {
            holder.alertNoBlockerIcon.setImageResource(alert.getIcon());
            holder.alertNoBlockerText.setText(alert.getDescription());

            presenter.hideTodaySoFar();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_view, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_call) {
            // The call item opens the missing-permissions dialog. The super result is returned, so
            // the selection is not reported as consumed here.
            PermissionExtKt.showMissingPermissionsDialog(activity);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches the view lookups once per inflation. The visibility of the two banner views is the
     * state the receiver checks before raising or clearing an alert.
     */
    private class ScreenHolder {

        private final View alertView, alertNoBlockerView, buttonBase, availableButton, unavailableButton,
                btnDirectPickup;

        private final ImageView alertIcon, alertNoBlockerIcon;

        private final TextView alertText, alertNoBlockerText;

        public ScreenHolder(View view) {
            alertView = view.findViewById(R.id.alert_view);
            alertIcon = (ImageView) view.findViewById(R.id.alert_icon);
            alertText = (TextView) view.findViewById(R.id.alert_text);

            alertNoBlockerView = view.findViewById(R.id.alert_no_blocker_view);
            alertNoBlockerIcon = (ImageView) view.findViewById(R.id.alert_icon_no_blocker);
            alertNoBlockerText = (TextView) view.findViewById(R.id.alert_text_no_blocker);

            buttonBase = view.findViewById(R.id.main_button_base);
            availableButton = view.findViewById(R.id.main_button_available_view);
            unavailableButton = view.findViewById(R.id.main_button_unavailable_view);

            btnDirectPickup = view.findViewById(R.id.btnDirectPickup);
        }

        public void showAlert() {
            alertView.setVisibility(View.VISIBLE);
        }

        public void hideAlert() {
            alertView.setVisibility(View.GONE);
        }

        public boolean isAlertVisible() {
            return alertView.getVisibility() == View.VISIBLE;
        }

        public void showAlertNoBlocker() {
            alertNoBlockerView.setVisibility(View.VISIBLE);
        }

        public void hideAlertNoBlocker() {
            alertNoBlockerView.setVisibility(View.GONE);
        }

        public boolean isAlertNoBlockerVisible() {
            return alertNoBlockerView.getVisibility() == View.VISIBLE;
        }
    }
}
