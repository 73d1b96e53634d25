/*
 * Collects device locations through a GoogleApiClient kept in MainApplication and saves the latest
 * fix to UserPref and, unless remote config turns it off, to LocationHistory. A main-thread
 * watchdog posts the saved location to the server every minute, keeps the client connected and
 * restarts the background controller. onConnected registers high-accuracy updates when location
 * permission is granted, and onLocationChanged drops mock fixes in production builds before
 * saving. callSendLocation runs a chain of guards and uses callingSendLocation so that only one
 * upload is in flight at a time. The context is static, so all instances share the one given to
 * the most recent constructor.
 */
package com.rendatix.driverapp.legacy.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rendatix.driver.base.os.ContextExtKt;
import com.rendatix.driver.base.permission.PermissionsKt;
import com.rendatix.driver.base.util.IsCognitoAuthKt;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.geofence.LocationHistory;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.pref.SysPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.DateTimeUtil;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.driverapp.legacy.util.SettingsGetter;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationBackgroundService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private final String TAG = LocationBackgroundService.class.getSimpleName();

    public static final int BASE_TIME = 60000;
    public static final int MILLISECONDS_PER_SECOND = 1000;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 60;
    /**
     * 1000 × 60 = 60000 ms; the watchdog uses this as its period.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    /**
     * 60000 × 1000 × 1500 = 90,000,000,000 ns, which is 90 seconds. The long cast comes first
     * because 60,000,000 × 1500 would overflow an int.
     */
    public static final long ONE_MINUTE_AND_HALF_IN_NANO =
            (long) BASE_TIME * MILLISECONDS_PER_SECOND * 1500;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; sendLocation adds it to the current time to set the
     * request's expiration.
     */
    public static final long MILLISECONDS_IN_A_DAY = 24 * 60 * 60 * (long) MILLISECONDS_PER_SECOND;
    /**
     * Set to true just before the upload POST and cleared in onFinish, so a second call made while
     * a request is in flight returns early.
     */
    private boolean callingSendLocation;

    private final Handler mHandler;
    /**
     * Static and shared: each constructor overwrites it, and getContext and the static calls below
     * all read it.
     */
    private static Context context;

    public boolean isCallingSendLocation() {
        return callingSendLocation;
    }

    public void setCallingSendLocation(boolean callingSendLocation) {
        this.callingSendLocation = callingSendLocation;
    }

    public static Context getContext() {
        return context;
    }

    private LocationRequest mLocationRequest;

    public LocationBackgroundService(Context context) {
        LocationBackgroundService.context = context;
        // The client is only built here. It connects when sendLocation finds it neither connected
        // nor connecting, and that happens in the watchdog run below.
        MainApplication.googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        mLocationRequest = LocationRequest.create();
        // (60 + 1) × 1000 = 61000 ms. onConnected later replaces this whole request with a new
        // one.
        mLocationRequest.setInterval((UPDATE_INTERVAL_IN_SECONDS + 1) * MILLISECONDS_PER_SECOND);
        /*
         * PRIORITY_NO_POWER: no additional power consumption, only locations computed
         * for other clients are delivered.
         */
        mLocationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
        mLocationRequest.setFastestInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setSmallestDisplacement(0);

        // The handler must exist before the watchdog runs, because its first run happens
        // synchronously on the next line and posts the next tick through mHandler.
        mHandler = new Handler(Looper.getMainLooper());
        new LocationUpdateWatchdog().run();
    }

    public void saveLocation(Location location){
        // Only Errors are caught; exceptions thrown inside reach the caller.
        try {
            if(location != null){
                final long time = location.getTime();
                final float accuracy = location.getAccuracy();
                final float speed = location.getSpeed();
                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();

                // Elapsed-realtime nanos from the fix itself. callSendLocation compares this with
                // SystemClock.elapsedRealtimeNanos to decide whether the fix is too old.
                UserPref.setLastLocationSavedElapsedTimeInNano(context, location.getElapsedRealtimeNanos());
                UserPref.setLastLocationSavedTime(context, time);
                UserPref.setLastLocationAccuracy(context, accuracy);
                // Latitude and longitude are narrowed to float for storage.
                UserPref.setLastLatitude(context, (float) latitude);
                UserPref.setLastLongitude(context, (float) longitude);

                // The history entry is skipped only when this remote-config flag is true.
                if (!FirebaseRemoteConfig.getInstance()
                        .getBoolean(RemoteConfigEnum.REMOVE_LOCATION_HISTORY_FROM_LOCATION_UPDATE.getValue())) {
                    LocationHistory.Location myLocation =
                            new LocationHistory.Location(time, accuracy, speed, latitude, longitude);
                    LocationHistory.putLocation(context, myLocation);
                }
            }
        } catch (Error e) {
            Timber.e(e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Timber.i("On location connected");

        // Replaces the constructor's request with a high-accuracy one at a 1000 ms interval.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1 * MILLISECONDS_PER_SECOND);

        boolean isLocationGranted = ContextExtKt.arePermissionsGranted(getContext(),
                PermissionsKt.getLocationPermissions());
        // Without location permission no updates are registered, and nothing retries until the
        // client connects again.
        if (isLocationGranted) {
            LocationServices.FusedLocationApi.requestLocationUpdates(MainApplication.googleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.i("GoogleApiClient connection has been suspend");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.i("Failed to connect to location provider error Code " + connectionResult.getErrorCode() + " , " + connectionResult.toString());
    }


    @Override
    public void onLocationChanged(Location location) {
        boolean usingMockLocation = false;
        // Mock detection runs only in production builds; elsewhere mock fixes count as real and
        // are saved.
        if (BuildUtil.isProduction()) {
            usingMockLocation = location.isFromMockProvider();
        }
        // The flag is stored on every update, so it reflects the latest fix.
        SysPref.setUsingMockLocation(context, usingMockLocation);

        if (!usingMockLocation) {
            saveLocation(location);
        }
    }

    public void onDestroy(){
        Timber.i("On destroy");
        // Removing all callbacks stops the watchdog from rescheduling itself before the client is
        // disconnected.
        mHandler.removeCallbacksAndMessages(null);
        stopService();
    }

    private void stopService(){
        try {
            MainApplication.googleApiClient.disconnect();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void sendLocation(){
        // The upload comes first and is skipped only when rest position is disabled. The client
        // checks below run in either case.
        if (!UserPref.isRestPositionDisabled(context)) {
            final String location = DataMaker.getLocation(getContext());
            callSendLocation(location);
        }

        boolean shouldCreateGoogleClient = false;

        if(MainApplication.googleApiClient == null){
            Timber.i("No location client, creating one");
            shouldCreateGoogleClient = true;
        }

        if (shouldCreateGoogleClient) {
            MainApplication.googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        final boolean isConnected = MainApplication.googleApiClient.isConnected();
        final boolean isConnecting = MainApplication.googleApiClient.isConnecting();
        // A client that is neither connected nor connecting gets connect(); onConnected then
        // registers the updates. A newly built client is in this state, so it always takes the
        // first branch.
        final boolean needToConnect = !isConnected && !isConnecting;

        final boolean isConnectionCallbacksRegistered = MainApplication.googleApiClient
                .isConnectionCallbacksRegistered(this);

        boolean actionNeeded;

        if (needToConnect) {
            actionNeeded = true;
            Timber.i("Location client was not connected, re-connecting");
            MainApplication.googleApiClient.connect();
        } else if (shouldCreateGoogleClient || (isConnected && !isConnectionCallbacksRegistered)) {
            Timber.i("Requesting location updates");
            actionNeeded = true;
        }else {
            actionNeeded = false;
        }

        // The expiration is set on the request object currently held. For example, at
        // elapsedRealtime 5,000 ms it becomes 86,405,000 ms.
        mLocationRequest.setExpirationTime(SystemClock.elapsedRealtime() + MILLISECONDS_IN_A_DAY);

        if (!actionNeeded) {
            Timber.i("!actionNeeded");
        }
    }

    /**
     * Its first run happens synchronously from the constructor. Each run then reposts itself
     * UPDATE_INTERVAL_IN_MILLISECONDS later on the main-thread handler until onDestroy clears the
     * handler.
     */
    class LocationUpdateWatchdog implements Runnable {

        @Override
        public void run() {
            Timber.i("---------------------------------------- watchdog ----------------------------------------");
            sendLocation();

            MainApplication.startBackgroundController(LocationBackgroundService.getContext().getApplicationContext());

            mHandler.postDelayed(this, UPDATE_INTERVAL_IN_MILLISECONDS);
        }
    }

    /**
     * Guards run in order: logged out, upload already running, not due per DateTimeUtil, GPS off,
     * empty JSON, missing position, fix too old. Every guard except the logged-out one and a JSON
     * parse failure also writes a log entry through sendLog.
     */
    public void callSendLocation(String json){
        Timber.i("Call send location");

        // A user counts as logged out only when the stored id is empty and Cognito auth is not in
        // use.
        if (UserPref.getId(context).isEmpty() && !IsCognitoAuthKt.isCognitoAuth()) {
            Timber.i("Do not sent: user is logged out");
            return;
        }

        if (isCallingSendLocation()) {
            Timber.i("Do not sent: is calling send location");
            sendLog(R.string.log_action_location_calling_send);
            return;
        }

        if (!DateTimeUtil.isNeedSendLocation(context)) {
            Timber.i("Do not sent: do not need");
            sendLog(R.string.log_action_location_do_not_send);
            return;
        }

        if (!SysUtil.isGPSAvailable(getContext())) {
            Timber.e("Location not sent: GPS disabled");
            sendLog(R.string.log_action_gps_disabled);
            return;
        }

        if(StringUtil.isEmpty(json)){
            Timber.e("Location not sent: json is empty");
            sendLog(R.string.log_action_location_json_is_empty);
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(json);
            // When the "pos" key is missing or is not an object, getJSONObject throws, and the
            // catch below returns without writing a log entry.
            if(StringUtil.isEmpty(jsonObj.getJSONObject("pos").toString())) {
                Timber.e("Location not sent: pos is empty");
                sendLog(R.string.log_action_location_json_is_empty);
                return;
            }
        } catch (JSONException e) {
            Timber.e(e);
            return;
        }

        // Example: a fix saved at 10,000,000,000 ns with the clock now at 110,000,000,000 ns gives
        // 100,000,000,000 ns, which is over the 90,000,000,000 limit, so nothing is sent.
        long nanos = SystemClock.elapsedRealtimeNanos() -
                UserPref.getLastLocationSavedElapsedTimeInNano(getContext());

        if (nanos > LocationBackgroundService.ONE_MINUTE_AND_HALF_IN_NANO) {
            Timber.i("Do not sent: Location too old");
            sendLog(R.string.log_action_location_is_too_old);
            return;
        }

        // Set only after every guard has passed; onFinish clears it after both success and
        // failure.
        setCallingSendLocation(true);
        String url = context.getString(R.string.url_send_location,
                UserPref.getId(context));
        RendatixRestClient.post(context, url, json, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {// called when response HTTP status is "200 OK"
                Timber.i("Location sent - status code: %s", statusCode);

                UserPref.setLastLocationSentTime(context,
                        SysUtil.getCurrentTime(getContext()));
                sendBroadcastSendLocation();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {// called when response HTTP status is "4XX" (eg. 401, 403, 404)
                Timber.e(e);

                // Only a 401 goes further than logging: it broadcasts the logout intent.
                if(statusCode == 401){
                    sendBroadcastLogout();
                }
            }

            @Override
            public void onFinish() {
                setCallingSendLocation(false);
            }
        });

        // Runs right after the request is queued, without waiting for the response.
        logGPSDisable();
    }

    private void logGPSDisable() {
        try {
            // Logs only while the user is working. It records either GPS disabled or GPS not in
            // high-accuracy mode, tagged with the current order id.
            if (UserPref.isWorking(getContext())) {
                if (!SysUtil.isGPSAvailable(getContext())) {
                    LoggUtil.addLogg(getContext(),
                            getContext().getString(R.string.log_action_gps_disabled),
                            String.valueOf(UserPref.getCurrentOrderId(getContext())));
                } else {
                    SettingsGetter settingsGetter = new SettingsGetter();

                    if (!SysUtil.isGpsHighAccuracy(getContext(), settingsGetter)) {
                        LoggUtil.addLogg(getContext(),
                                getContext().getString(R.string.log_action_gps_not_high_accuracy),
                                String.valueOf(UserPref.getCurrentOrderId(getContext())));
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void sendBroadcastSendLocation(){
        Alert alert = new Alert();
        alert.setAction("com.rendatix.alert.LAST.LOCATION");
        alert.setStatus(true);
        // The alert is always marked true, and its description carries the current GPS level.
        alert.setDescription(SysUtil.getGPSLevel(context));
        sendBroadcastAlert(alert);
    }

    public void sendBroadcastAlert(Alert alert){
        Intent intent = new Intent(alert.getAction());
        intent.putExtra("alert", alert);
        context.sendBroadcast(intent);
    }

    public void sendBroadcastLogout(){
        Intent intent = new Intent("com.rendatix.user.LOGOUT");
        getContext().sendBroadcast(intent);
    }

    /**
     * Takes a string resource id, resolves it, and logs it tagged with the current order id.
     */
    private void sendLog(int message) {
        LoggUtil.addLogg(getContext(),
                getContext().getString(message),
                String.valueOf(UserPref.getCurrentOrderId(getContext())));
    }
}
