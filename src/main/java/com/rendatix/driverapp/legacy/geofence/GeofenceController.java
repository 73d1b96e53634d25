/*
 * Decides whether the driver's latest stored location is far from the order's current waypoint,
 * and can register a circular Play Services geofence around that waypoint. The constructor
 * validates the order, builds the geofence list (non-empty only when Android geofencing is enabled
 * in the order's config), then either registers at once on the shared connected client or
 * registers itself for connection callbacks, connects, and registers in onConnected.
 * isFarFromExpectedLocation computes a status, keeps it in the status field and logs it;
 * addGeofenceStatusProperty and log read that stored value, so they report "none" until a check
 * has run. Transitions reach GeofenceTransitionIntentService through a PendingIntent that
 * unregisterGeofences rebuilds identically to remove them.
 */
package com.rendatix.driverapp.legacy.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.reflect.TypeToken;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.geofence.GeofenceBySatelliteAccuracy.RendatixGeoFenceStatus;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

import static com.rendatix.driverapp.legacy.geofence.GeofenceBySatelliteAccuracy.RendatixGeoFenceStatus.DRIVER_LOCATION_CLOSE;
import static com.rendatix.driverapp.legacy.geofence.GeofenceBySatelliteAccuracy.RendatixGeoFenceStatus.DRIVER_LOCATION_FAR_BLOCK;
import static com.rendatix.driverapp.legacy.geofence.GeofenceBySatelliteAccuracy.RendatixGeoFenceStatus.NONE;

/**
 * Controls if location is inside or outside a circular region defined by x meters radius
 */
public class GeofenceController implements
        ResultCallback<Status>,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = GeofenceController.class.getSimpleName();

    /**
     * A 1 ms delay means a DWELL transition follows ENTER almost at once.
     */
    private static final int LOITERING_DELAY = 1; // "Once the geofence transitions into the INSIDE state,
                                                  // how long (in milliseconds) the user must stay inside
                                                  // the circle before the INSIDE transition is triggered."

    private Context context;
    /**
     * Replaced by isFarFromExpectedLocation on each call, so later calls to getWaypointLocation,
     * isBlockEnabled, log and the property builders use the most recently checked order.
     */
    private Order order;
    private ArrayList<Geofence> geofences;
    /**
     * Shared result of the last isFarFromExpectedLocation call; null before the first call, which
     * addGeofenceStatusProperty reports as "none".
     */
    private RendatixGeoFenceStatus status;

    public GeofenceController(Context context, Order order) {
        // Any exception from checkOrder is logged rather than rethrown, so an invalid order only
        // skips geofence setup and does not stop construction.
        try {
            this.context = context;
            this.order = checkOrder(order);
            // Runs after this.order is assigned because createGeofence reads the waypoint through
            // getWaypointLocation, which uses the field, not the parameter.
            setupGeofeceIfRequired(order);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public boolean isFarFromExpectedLocation(Context context, Order order) {
        this.order = order;
        // Reset first so that an early return or a caught exception leaves NONE rather than the
        // previous order's result.
        status = NONE;
        try {
            com.rendatix.driverapp.legacy.model.Geofence geofenceConfigs = order.getGeofence();
            // An order without geofence config is never treated as far, and no log entry is
            // written.
            if (geofenceConfigs == null) {
                return false;
            }

            // A fresh calculator per call whose built-in default thresholds are all overwritten by
            // the order's config.
            GeofenceBySatelliteAccuracy legacyGeofence = new GeofenceBySatelliteAccuracy();
            legacyGeofence.setFarAwayThreshold(geofenceConfigs.getFarAwayThreshold());
            legacyGeofence.setMaxAccuracy(geofenceConfigs.getMaxAccuracy());
            legacyGeofence.setTimeWindow(geofenceConfigs.getTimeWindow());
            legacyGeofence.setUnknownThreshold(geofenceConfigs.getUnknownThreshold());
            legacyGeofence.setAlertDistanceThreshold(geofenceConfigs.getAlertDistanceThreshold());
            legacyGeofence.setBlockDistanceThreshold(geofenceConfigs.getBlockDistanceThreshold());

            // When the history is empty this is a Location with latitude, longitude, accuracy and
            // time all 0.
            Location latestDriverLocation = LocationHistory.getLatestDriverLocation(context);
            Location waypointLocation = getWaypointLocation();

            // Android mode is a two-way split on raw distance only, ignoring accuracy and age:
            // with a block threshold of 567.75 m, 600 m gives FAR_BLOCK and 500 m gives CLOSE.
            if (geofenceConfigs.isAndroidGeofenceEnabled()) {
                if (latestDriverLocation.distanceTo(waypointLocation) > geofenceConfigs.getBlockDistanceThreshold()) {
                    status = DRIVER_LOCATION_FAR_BLOCK;
                } else {
                    status = DRIVER_LOCATION_CLOSE;
                }
            } else {
                // Legacy mode checks age, then accuracy, then the Gaussian density: with accuracy
                // 10 m and thresholds 1e-6 and 1e-4, 10 m away gives about 9.7e-4 (CLOSE), 30 m
                // gives about 1.8e-5 (UNKNOWN), 50 m gives about 5.9e-9 (FAR, then ALERT or BLOCK
                // by distance).
                status = legacyGeofence.getStatus(waypointLocation, latestDriverLocation);
            }

            // Logged on every completed check, whether or not either enabled flag is set.
            log(context, context.getString(R.string.log_action_geofence_status));

            // Only FAR_ALERT and FAR_BLOCK count as far, and only when one of the two modes is
            // enabled; plain FAR, UNKNOWN, EXPIRED and INVALID_GPS_ACCURACY return false.
            if (geofenceConfigs.isEnabled() || geofenceConfigs.isAndroidGeofenceEnabled()) {
                switch (status) {
                    case DRIVER_LOCATION_FAR_ALERT:
                    case DRIVER_LOCATION_FAR_BLOCK:
                        return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Chooses the check-in or check-out block flag from the current order's config; a missing
     * config means no block.
     */
    public boolean isBlockEnabled(boolean shouldCheckIn) {
        com.rendatix.driverapp.legacy.model.Geofence geofenceConfigs = order.getGeofence();
        if (geofenceConfigs == null) {
            return false;
        }

        if (shouldCheckIn) {
            return geofenceConfigs.isCheckInBlockEnabled();
        } else {
            return geofenceConfigs.isCheckOutBlockEnabled();
        }
    }

    /**
     * Builds the current waypoint's position from its address geometry; if any step of that chain
     * throws, the error is logged and the returned Location keeps latitude and longitude 0, which
     * callers cannot tell apart from a real position.
     */
    private Location getWaypointLocation() {
        Location waypointLocation = new Location(TAG);
        try {
            waypointLocation.setLatitude(order.getCurrentWaypoint().getAddress_data().getGeometry().getLocation().getLat());
            waypointLocation.setLongitude(order.getCurrentWaypoint().getAddress_data().getGeometry().getLocation().getLng());
        } catch (Exception e) {
            Timber.e(e);
        }
        return  waypointLocation;
    }

    /**
     * Registers the list of Geofences specified in geofences with Location Services.
     */
    private void registerGeofences() {
        try {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // With the DWELL initial trigger, a device already inside the circle at registration
            // is reported through a DWELL transition.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
            builder.addGeofences(geofences);
            GeofencingRequest request = builder.build();

            // The add result arrives in onResult; transitions are delivered to
            // GeofenceTransitionIntentService through the PendingIntent.
            LocationServices.GeofencingApi.addGeofences(
                    MainApplication.googleApiClient,
                    request,
                    getGeofencePendingIntent(context)
            ).setResultCallback(this);

        } catch (IllegalArgumentException ex) {
            Timber.e(ex);
        }
    }

    /**
     * Removes geofence registrations.
     */
    public void unregisterGeofences() {
        // Without a connected shared client nothing is removed and no result callback follows.
        if (MainApplication.googleApiClient == null || !MainApplication.googleApiClient.isConnected()) {
            return;
        }
        // Removal is by PendingIntent, so every geofence registered with that intent is removed,
        // not just this controller's waypoint.
        LocationServices.GeofencingApi.removeGeofences(
                MainApplication.googleApiClient,
                getGeofencePendingIntent(context) // This is the same pending intent that was used in registerGeofences().
        ).setResultCallback(this);
    }

    /**
     * Gets a PendingIntent to send with the request to add or remove Geofences.
     */
    private PendingIntent getGeofencePendingIntent(Context context) {
        // Same target class and request code 0 make getService return a PendingIntent matching the
        // one used for registration, which removeGeofences relies on; Android 12 and later require
        // an explicit mutability flag, and it must be mutable so Location Services can add the
        // event extras.
        Intent intent = new Intent(context, GeofenceTransitionIntentService.class);
        return PendingIntent.getService(
                context,
                0,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * GPS being off takes precedence over the stored status; a null props object is replaced by a
     * new one, and the same object is returned.
     */
    public JSONObject addGeofenceStatusProperty(Context context, JSONObject props) {
        if (props == null) {
            props = new JSONObject();
        }

        try {
            if (!SysUtil.isGPSAvailable(context)) {
                props.put("geofence_status", "gps_off");
            } else {
                if (status == null) {
                    props.put("geofence_status", "none");
                } else {
                    switch (status) {
                        case NONE:
                            props.put("geofence_status", "none");
                            break;
                        case DRIVER_LOCATION_CLOSE:
                            props.put("geofence_status", "location_close");
                            break;
                        case DRIVER_LOCATION_FAR:
                            props.put("geofence_status", "location_far");
                            break;
                        case DRIVER_LOCATION_FAR_ALERT:
                            props.put("geofence_status", "location_far_alert");
                            break;
                        case DRIVER_LOCATION_FAR_BLOCK:
                            props.put("geofence_status", "location_far_block");
                            break;
                        case DRIVER_LOCATION_UNKNOWN:
                            props.put("geofence_status", "location_unknown");
                            break;
                        case DRIVER_LOCATION_EXPIRED:
                            props.put("geofence_status", "location_expired");
                            break;
                        case INVALID_GPS_ACCURACY:
                            props.put("geofence_status", "invalid_gps_accuracy");
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return props;
    }

    /**
     * All puts share one try, so the first failure (for example an order without geofence config
     * or current waypoint) stops the remaining properties while the earlier ones stay in props.
     */
    public JSONObject addGeofenceEventProperties(Context context, JSONObject props) {
        if (props == null) {
            props = new JSONObject();
        }

        Location driverLocation = LocationHistory.getLatestDriverLocation(context);
        Location waypointLocation = getWaypointLocation();

        try {
            // Reports which branch isFarFromExpectedLocation used for this order.
            props.put("method", order.getGeofence().isAndroidGeofenceEnabled() ? "android" : "legacy");
            props.put("product", order.getProduct());
            props.put("itinerary_id", order.getId());
            props.put("waypoint_id", order.getCurrentWaypoint().getId());
            props.put("waypoint_index", order.getCurrentWaypoint().getIndex());
            // "check-in" while the waypoint has not been checked in yet, otherwise "check-out".
            props.put("waypoint_state", order.getCurrentWaypoint().isBeforeCheckIn() ? "check-in" : "check-out");
            props.put("waypoint_is_return", order.getCurrentWaypoint().isReturn());
            props.put("waypoint_lat", waypointLocation.getLatitude());
            props.put("waypoint_lng", waypointLocation.getLongitude());
            props.put("driver_id", UserPref.getId(context));
            props.put("driver_lat", driverLocation.getLatitude());
            props.put("driver_lng", driverLocation.getLongitude());
            // Stored as text, unlike the other numeric values.
            props.put("distance", String.valueOf(driverLocation.distanceTo(waypointLocation)));
            props.put("driver_accuracy", driverLocation.getAccuracy());
            props.put("app_version", SysUtil.getAppVersion(context));
        } catch (Exception e) {
            Timber.e(e);
        }

        return props;
    }

    /**
     * Merges status and event properties, then converts the JSON into a string map through Gson,
     * which reads numbers and booleans back as text; if conversion fails the log is written with
     * an empty map.
     */
    public void log(Context context, String msg) {
        JSONObject jsonProps = new JSONObject();
        jsonProps = addGeofenceStatusProperty(context, jsonProps);
        jsonProps = addGeofenceEventProperties(context, jsonProps);

        HashMap<String,String> props = new HashMap<>();
        try {
            Type propsType = new TypeToken<HashMap<String, String>>() {}.getType();
            props = MainApplication.gson.fromJson(jsonProps.toString(), propsType);
        } catch (Exception e) {
            Timber.e(e);
        }

        String action = msg;

        LoggUtil.addLogg(context, action, String.valueOf(order.getId()), props);
    }

    /**
     * Receives the results of both addGeofences and removeGeofences; the parameter is the Play
     * Services status, not the geofence status field.
     */
    @Override
    public void onResult(Status status) {
        Log.d(TAG, "Geofence initialization status: " + status.getStatusMessage());
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Removed before registering so a later reconnect of the shared client does not register
        // the geofences again through this controller.
        MainApplication.googleApiClient.unregisterConnectionCallbacks(this);
        registerGeofences();
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.w(TAG, "Google API connection suspended");
        // Reconnects right away; registration still happens in onConnected only while this
        // controller is a registered callback.
        MainApplication.googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.w(TAG, "Google API connection failed");
        MainApplication.googleApiClient.connect();
    }

    /**
     * Validates in order: order, then geofence config, then a non-empty waypoint list.
     */
    private static Order checkOrder(Order order) throws IllegalArgumentException {
        if (order == null) {
            throw new IllegalArgumentException("Order cannot be null");
        }
        if (order.getGeofence() == null) {
            throw new IllegalArgumentException("Order geofence cannot be null");
        }
        if (order.getWaypoints() == null || order.getWaypoints().isEmpty()) {
            throw new IllegalArgumentException("Order waypoints cannot be null or empty");
        }
        return order;
    }

    /**
     * Returns an empty list when Android geofencing is off; otherwise one never-expiring circle
     * whose radius equals the block threshold, matching the distance check in
     * isFarFromExpectedLocation, with the current waypoint id as request id.
     */
    private ArrayList<Geofence> createGeofence(Order order) {
        ArrayList<Geofence> output = new ArrayList<>();
        com.rendatix.driverapp.legacy.model.Geofence config = order.getGeofence();
        if (!config.isAndroidGeofenceEnabled()) {
            return output;
        }

        float radius = (float) config.getBlockDistanceThreshold();
        Location location = getWaypointLocation();

        output.add(new Geofence.Builder()
                .setRequestId(String.valueOf((order.getCurrentWaypoint().getId())))
                .setCircularRegion(location.getLatitude(), location.getLongitude(), radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                        Geofence.GEOFENCE_TRANSITION_ENTER
                                | Geofence.GEOFENCE_TRANSITION_EXIT
                                | Geofence.GEOFENCE_TRANSITION_DWELL
                )
                .setLoiteringDelay(LOITERING_DELAY)
                .build()
        );
        return output;
    }

    /**
     * Called even when the geofence list is empty; a missing shared client is logged as an error
     * and tracking is skipped.
     */
    private void startTrackingGeofence() {
        if (MainApplication.googleApiClient == null) {
            Timber.e(new IllegalStateException("Google API client cannot be null"));
            return;
        }
        if (MainApplication.googleApiClient.isConnected()) {
            registerGeofences();
        } else {
            MainApplication.googleApiClient.registerConnectionCallbacks(this);
            MainApplication.googleApiClient.connect();
        }
    }

    private void setupGeofeceIfRequired(Order order) {
        geofences = createGeofence(order);
        startTrackingGeofence();
    }

}
