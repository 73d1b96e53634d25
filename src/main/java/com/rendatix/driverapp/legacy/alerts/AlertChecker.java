/*
 * Watches device conditions that matter while driving and reports each as an Alert broadcast
 * limited to the app's own package. The conditions are connectivity, GPS mode, battery, clock,
 * last known location, location permission, mock location, root, Bluetooth and a paired payment
 * terminal. Checks run all at once through checkAllAlerts, or one by one when the inner receiver
 * gets system broadcasts after startListening has registered it; stopListening undoes that. Three
 * timestamp fields throttle the battery, clock and last-location checks that the receiver drives.
 * Six checks keep their Alert in a field, and showDialog reads the internet, battery and clock
 * ones, so the matching check must run before its dialog opens.
 */
package com.rendatix.driverapp.legacy.alerts;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.bluetooth.BluetoothManager;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.pref.SysPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.driverapp.legacy.util.SettingsGetter;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.scottyab.rootbeer.RootBeer;

import kotlin.Unit;

public class AlertChecker {
    private static final String TAG = AlertChecker.class.getSimpleName();

    /**
     * Throttle windows in milliseconds: one minute for the clock, two minutes for the battery and
     * one minute for the last location.
     */
    private static final int SMOOTH_TIME_CLOCK = 60 * 1000;
    private static final int SMOOTH_TIME_BATTERY = 2 * 60 * 1000;
    private static final int SMOOTH_TIME_LAST_LOCATION = 60 * 1000;
    /**
     * Epoch milliseconds of the last receiver-driven check that passed its throttle. They start at
     * 0, so the first check of each kind always passes.
     */
    private long lastCheckClock;
    private long lastCheckBattery;
    private long lastCheckLastLocation;

    /**
     * Custom action that makes the receiver run the full checkAllAlerts sweep. The other constants
     * alias platform broadcast actions so the receiver's switch can match on them.
     */
    public static final String INTENT_FILTER_ALL_ALERTS = "com.rendatix.driverapp.legacy.alerts.AlertChecker.INTENT_FILTER_ALL_ALERTS";
    public static final String INTENT_FILTER_INTERNET = ConnectivityManager.CONNECTIVITY_ACTION;
    public static final String INTENT_FILTER_GPS = LocationManager.PROVIDERS_CHANGED_ACTION;
    public static final String INTENT_FILTER_BATTERY = Intent.ACTION_BATTERY_CHANGED;
    public static final String INTENT_FILTER_CLOCK = Intent.ACTION_TIME_TICK;
    public static final String INTENT_FILTER_CLOCK_CHANGE = Intent.ACTION_TIME_CHANGED;
    public static final String INTENT_FILTER_AIRPLANE_MODE = Intent.ACTION_AIRPLANE_MODE_CHANGED;

    private AlertCallbacks callback;

    /**
     * Host activity used as the context for every check, for registering the receiver, for sending
     * broadcasts and for building dialogs.
     */
    private Activity activity;
    /**
     * Reused Alert objects, created on first use and overwritten by each check of that kind.
     * showDialog reads their last status.
     */
    private Alert alertInternet;
    private Alert alertGPS;
    private Alert alertBattery;
    private Alert alertClock;
    private Alert alertLastLocation;
    private Alert alertLocationPermission;

    /**
     * Sends each registered broadcast to the matching check. Battery and clock go through
     * throttles because ACTION_BATTERY_CHANGED and ACTION_TIME_TICK arrive often, the tick once a
     * minute.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action cannot be matched, so it is dropped before the
            // last-location check at the end runs.
            if (action == null) {
                Log.w(TAG, "Received an intent with no action.");
                return;
            }

            switch (action) {
                case INTENT_FILTER_ALL_ALERTS:
                    checkAllAlerts();
                    break;
                case INTENT_FILTER_INTERNET:
                    checkInternet();
                    break;
                case INTENT_FILTER_GPS:
                    checkGps();
                    break;
                case INTENT_FILTER_BATTERY:
                    if (isEnableCheckBattery()) {
                        checkBattery();
                    }
                    break;
                case INTENT_FILTER_CLOCK:
                    if (isEnableCheckClock()) {
                        checkClock();
                    }
                    break;
                // A manual clock change is logged only when the clock is now wrong, but callPing
                // on the callback runs either way.
                case INTENT_FILTER_CLOCK_CHANGE:
                    if (SysUtil.isTimeWrong(context)) {
                        logClockChange();
                    }
                    callback.callPing();
                    break;
                case INTENT_FILTER_AIRPLANE_MODE:
                    // Reads airplane mode through the activity rather than the receiver's context,
                    // and only logs it; no alert is broadcast for airplane mode.
                    if (SysUtil.isAirplaneModeOn(activity)) {
                        logAirplaneModeOn();
                    }
                    break;
                default:
                    Log.w(TAG, "Action not mapped.");
            }

            // Runs after every action, including unmapped ones, so any broadcast can refresh the
            // last-location alert, at most once per SMOOTH_TIME_LAST_LOCATION.
            if (isEnableCheckLastLocation()) {
                checkLastLocation();
            }
        }
    };

    public AlertChecker(Activity activity, AlertCallbacks callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Posts the sweep to the UI thread, so it can be called from the receiver or from a background
     * thread. The eight checks run in this order in one pass, and each broadcasts its own alert.
     * These direct calls skip the throttles and do not update the throttle timestamps.
     */
    public void checkAllAlerts() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkDeniedLocationPermission();
                checkMockLocationForAlert();
                checkLastLocation();
                checkAndroidRoot();
                checkInternet();
                checkBattery();
                checkClock();
                checkGps();
            }
        });
    }

    /**
     * Registers the receiver on the activity for all seven actions; broadcasts keep arriving until
     * stopListening unregisters it.
     */
    public void startListening() {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(INTENT_FILTER_INTERNET);
            intentFilter.addAction(INTENT_FILTER_GPS);
            intentFilter.addAction(INTENT_FILTER_BATTERY);
            intentFilter.addAction(INTENT_FILTER_CLOCK);
            intentFilter.addAction(INTENT_FILTER_CLOCK_CHANGE);
            intentFilter.addAction(INTENT_FILTER_AIRPLANE_MODE);
            intentFilter.addAction(INTENT_FILTER_ALL_ALERTS);

            activity.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so calling
     * this twice, or before startListening, only logs a warning.
     */
    public void stopListening() {
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ex) {
                Log.w(TAG, "Receiver not registered.");
            }
        }
    }

    /**
     * Public so callers can push a connectivity state directly. The description comes from
     * SysUtil.getNetworkType for the given context.
     */
    public void sendBroadcastInternet(Context context, boolean status) {
        if (alertInternet == null) {
            alertInternet = new Alert();
        }

        alertInternet.setAction("com.rendatix.alert.INTERNET");
        alertInternet.setStatus(status);
        alertInternet.setDescription(SysUtil.getNetworkType(context));

        sendBroadcastAlert(alertInternet);
    }

    public void checkGps() {
        sendBroadcastGPS();
    }


    /**
     * Status is SysUtil.isGpsHighAccuracy and the description is SysUtil.getGPSLevel.
     */
    private void sendBroadcastGPS() {
        if (alertGPS == null) {
            alertGPS = new Alert();
        }

        alertGPS.setAction("com.rendatix.alert.GPS");
        alertGPS.setStatus(SysUtil.isGpsHighAccuracy(activity, new SettingsGetter()));
        alertGPS.setDescription(SysUtil.getGPSLevel(activity));

        sendBroadcastAlert(alertGPS);
    }

    /**
     * Low battery means below 10 percent and not charging. At 9 percent unplugged, the alert goes
     * out with status false and a log entry tagged with the current order id. At 9 percent while
     * charging, or at 10 percent, the status is true.
     */
    public void checkBattery() {
        boolean isPlugged = isBatteryCharging();
        if (SysUtil.getBatteryLevel(activity) < 10 && !isPlugged) {
            sendBroadcastBattery(false);

            String orderId = String.valueOf(UserPref.getCurrentOrderId(activity));
            LoggUtil.addLogg(activity, activity.getString(R.string.log_action_battery_low), orderId);
        } else {
            sendBroadcastBattery(true);
        }
    }


    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent by registering a null receiver, which returns
     * the last broadcast without registering anything. A full battery counts as charging, and a
     * missing status extra gives -1 and so false.
     */
    private boolean isBatteryCharging() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = activity.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;

        return isCharging || isFull;
    }

    private void sendBroadcastBattery(boolean alertOk) {
        if (alertBattery == null) {
            alertBattery = new Alert();
        }

        alertBattery.setAction("com.rendatix.alert.BATTERY");
        alertBattery.setStatus(alertOk);
        alertBattery.setDescription(SysUtil.getBatteryLabel(activity));

        sendBroadcastAlert(alertBattery);
    }

    /**
     * A wrong clock logs an adjust-clock entry with the current order id before broadcasting
     * status false. From the receiver this runs at most once per SMOOTH_TIME_CLOCK, so the entry
     * is not written on every tick.
     */
    public void checkClock() {
        if (!SysUtil.isTimeWrong(activity)) {
            Log.i(TAG, "Clock ok");
            sendBroadcastClock(true);
        } else {
            Log.i(TAG, "Clock not ok");
            String orderId = String.valueOf(UserPref.getCurrentOrderId(activity));
            LoggUtil.addLogg(activity, activity.getString(R.string.log_action_adjust_clock), orderId);

            sendBroadcastClock(false);
        }
    }

    private void sendBroadcastClock(boolean alertOk) {
        if (alertClock == null) {
            alertClock = new Alert();
        }

        alertClock.setAction("com.rendatix.alert.CLOCK");
        alertClock.setStatus(alertOk);
        alertClock.setDescription(SysUtil.getClockAlertLabel(activity));

        sendBroadcastAlert(alertClock);
    }

    /**
     * Status true means the permission is granted; the description is fixed text.
     */
    private void sendBroadcastDisabledLocationPermission(boolean alertOk) {
        if (alertLocationPermission == null) {
            alertLocationPermission = new Alert();
        }

        alertLocationPermission.setAction("com.rendatix.alert.LOCATION_PERMISSION_DENIED");
        alertLocationPermission.setStatus(alertOk);
        alertLocationPermission.setDescription(activity.getString(R.string.text_alert_location_permission_disabled));

        sendBroadcastAlert(alertLocationPermission);
    }

    /**
     * Status is false when SysUtil.isNeedAlertLastLocation says an alert is needed. The
     * description reuses the GPS level text.
     */
    public void checkLastLocation() {
        if (!SysUtil.isNeedAlertLastLocation(activity)) {
            Log.i(TAG, "Last location ok");
            sendBroadcastLastLocation(true);
        } else {
            Log.i(TAG, "Last location not ok");
            sendBroadcastLastLocation(false);
        }
    }

    /**
     * The mock-location state comes from the stored SysPref flag. When the flag is set, a log
     * entry without an order id is added and status false is broadcast.
     */
    public void checkMockLocationForAlert() {
        if (SysPref.isUsingMockLocation(activity)) {
            Log.i(TAG, "Using mock location");
            LoggUtil.addLogg(activity, activity.getString(R.string.log_action_mock_location), null);
            sendBroadcastMockLocation(false);
        } else {
            Log.i(TAG, "Not using mock location");
            sendBroadcastMockLocation(true);
        }
    }

    /**
     * Uses RootBeer's check that skips the BusyBox test. A rooted device broadcasts status false
     * and then logs without an order id.
     */
    public void checkAndroidRoot() {
        RootBeer rootBeer = new RootBeer(activity);
        if (rootBeer.isRootedWithoutBusyBoxCheck()) {
            Log.i(TAG, "Android root");
            sendBroadcastAndroidRoot(false);
            LoggUtil.addLogg(activity, activity.getString(R.string.log_action_android_root), null);
        } else {
            Log.i(TAG, "Android not root");
            sendBroadcastAndroidRoot(true);
        }
    }

    public void checkDeniedLocationPermission() {
        if (SysUtil.isLocationPermissionDenied(activity)) {
            Log.i(TAG, "User denied location permission");
            sendBroadcastDisabledLocationPermission(false);
        } else {
            sendBroadcastDisabledLocationPermission(true);
        }
    }

    private void sendBroadcastLastLocation(boolean alertOk) {
        if (alertLastLocation == null) {
            alertLastLocation = new Alert();
        }

        alertLastLocation.setAction("com.rendatix.alert.LAST.LOCATION");
        alertLastLocation.setStatus(alertOk);
        alertLastLocation.setDescription(SysUtil.getGPSLevel(activity));

        sendBroadcastAlert(alertLastLocation);
    }

    /**
     * Mock-location, root, Bluetooth and paired-device alerts use a fresh Alert each time, so
     * showDialog has no stored status for them and uses fixed text.
     */
    private void sendBroadcastMockLocation(boolean alertOk) {
        Alert alert = new Alert();

        alert.setAction("com.rendatix.alert.MOCK.LOCATION");
        alert.setStatus(alertOk);
        alert.setDescription(activity.getString(R.string.text_alert_mock_location));

        sendBroadcastAlert(alert);
    }

    private void sendBroadcastAndroidRoot(boolean alertOk) {
        Alert alert = new Alert();

        alert.setAction("com.rendatix.alert.ANDROID.ROOT");
        alert.setStatus(alertOk);
        alert.setDescription(activity.getString(R.string.text_alert_android_root));

        sendBroadcastAlert(alert);
    }

    private void logClockChange() {
        LoggUtil.addLogg(activity, activity.getString(R.string.log_action_user_change_clock), null);
    }

    /**
     * Public, unlike logClockChange, and tags the entry with the current order id.
     */
    public void logAirplaneModeOn() {
        LoggUtil.addLogg(activity, activity.getString(R.string.log_action_airplane_mode_on), String.valueOf(UserPref.getCurrentOrderId(activity)));
    }

    // Throttles battery checks to at most one per SMOOTH_TIME_BATTERY
    private boolean isEnableCheckBattery() {
        if (System.currentTimeMillis() - lastCheckBattery >= SMOOTH_TIME_BATTERY) {
            lastCheckBattery = System.currentTimeMillis();
            return true;
        }

        return false;
    }

    /**
     * Same throttle as the battery one, with a one-minute window. With lastCheckClock at
     * 1,000,000, a tick at 1,050,000 is skipped (50,000 < 60,000), while one at 1,060,000 passes
     * and becomes the new mark.
     */
    private boolean isEnableCheckClock() {
        if (System.currentTimeMillis() - lastCheckClock >= SMOOTH_TIME_CLOCK) {
            lastCheckClock = System.currentTimeMillis();
            return true;
        }

        return false;
    }

    /**
     * Shared by every receiver action, so whichever broadcast arrives first after the window has
     * passed triggers the check.
     */
    private boolean isEnableCheckLastLocation() {
        if (System.currentTimeMillis() - lastCheckLastLocation >= SMOOTH_TIME_LAST_LOCATION) {
            lastCheckLastLocation = System.currentTimeMillis();
            return true;
        }

        return false;
    }

    /**
     * Tells the charge and pairing screens whether Bluetooth is on (com.rendatix.alert.BLUETOOTH).
     */
    public void checkBluetooth() {
        Alert alert = new Alert();
        alert.setAction("com.rendatix.alert.BLUETOOTH");
        alert.setStatus(BluetoothManager.isBluetoothEnabled());
        alert.setDescription(BluetoothManager.getBluetoothLevel(activity));
        sendBroadcastAlert(alert);
    }

    /**
     * Tells the charge screens whether a payment terminal is paired (com.rendatix.alert.PAIRED.DEVICE).
     */
    public void checkPairedDevice() {
        org.json.JSONObject terminal = PaymentTerminalPref.getTerminal(activity);
        // optString returns an empty string when "address" is absent, so a stored terminal without
        // an address counts as unpaired. For example, no terminal or {"address":""} both give
        // false.
        boolean paired = terminal != null && terminal.optString("address").length() > 0;
        Alert alert = new Alert();
        alert.setAction("com.rendatix.alert.PAIRED.DEVICE");
        alert.setStatus(paired);
        alert.setDescription(activity.getString(paired ? R.string.text_alert_paired_device : R.string.text_alert_no_paired_device));
        sendBroadcastAlert(alert);
    }

    /**
     * callPing on the callback runs only when the network is available, and before the connected
     * alert is sent.
     */
    public void checkInternet() {
        if (SysUtil.isNetworkAvailable(activity)) {
            Log.i(TAG, "Connected");
            callback.callPing();
            sendBroadcastInternet(activity, true);
        } else {
            Log.i(TAG, "No connected");
            sendBroadcastInternet(activity, false);
        }
    }

    /**
     * Builds a dialog for the given alert action. The close button is always added, and each
     * matching branch sets the title, the description and, for some actions, a button that opens a
     * settings screen. An unknown action shows a dialog with only the close button.
     */
    public void showDialog(String action) {
        ElkeDialogBuilder builder = new ElkeDialogBuilder(activity);
        builder.setNeutralButton(R.string.dialog_button_close, dialog -> {
            ((DialogInterface) dialog).dismiss();
            return Unit.INSTANCE;
        });


        if ("com.rendatix.alert.INTERNET".equals(action)) {
            builder.setTitle(R.string.text_alert_internet);
            // alertInternet is null until checkInternet or sendBroadcastInternet has run, so this
            // branch needs one of them first. The same holds for alertBattery and alertClock
            // below.
            builder.setDescription((alertInternet.getStatus() ? R.string.dialog_internet_ok : R.string.dialog_internet_not_ok));
            builder.setPositiveButton(R.string.dialog_button_check, dialog -> {
                startSettings(activity);
                ((DialogInterface) dialog).dismiss();
                return Unit.INSTANCE;
            });
        }

        if ("com.rendatix.alert.GPS".equals(action)) {
            builder.setTitle(R.string.text_alert_gps);
            builder.setDescription(R.string.dialog_gps);
            builder.setPositiveButton(R.string.dialog_button_torn_on_gps, dialog -> {
                startLocationSettings(activity);
                ((DialogInterface) dialog).dismiss();
                return Unit.INSTANCE;
            });
        }

        // The battery and root dialogs only explain the state; they offer no settings button.
        if ("com.rendatix.alert.BATTERY".equals(action)) {
            builder.setTitle(R.string.text_alert_battery);
            builder.setDescription(alertBattery.getStatus() ? R.string.dialog_battery_ok : R.string.dialog_battery_not_ok);
        }

        if ("com.rendatix.alert.CLOCK".equals(action)) {
            builder.setTitle(R.string.text_alert_clock);
            builder.setDescription(alertClock.getStatus() ? R.string.dialog_clock_ok : R.string.dialog_clock_not_ok);
            builder.setPositiveButton(R.string.dialog_button_fix, dialog -> {
                startDateTimeSettings(activity);
                ((DialogInterface) dialog).dismiss();
                return Unit.INSTANCE;
            });
        }

        if ("com.rendatix.alert.LAST.LOCATION".equals(action)) {
            builder.setTitle(R.string.text_alert_gps);
            builder.setDescription(R.string.dialog_last_location);
            builder.setPositiveButton(R.string.dialog_button_fix, dialog -> {
                startLocationSettings(activity);
                ((DialogInterface) dialog).dismiss();
                return Unit.INSTANCE;
            });
        }

        if ("com.rendatix.alert.MOCK.LOCATION".equals(action)) {
            builder.setTitle(R.string.text_alert_mock_location);
            builder.setDescription(R.string.dialog_mock_location);
            builder.setPositiveButton(R.string.dialog_button_change, dialog -> {
                startSettings(activity);
                ((DialogInterface) dialog).dismiss();
                return Unit.INSTANCE;
            });
        }

        if ("com.rendatix.alert.ANDROID.ROOT".equals(action)) {
            builder.setTitle(R.string.text_alert_android_root);
            builder.setDescription(R.string.dialog_android_root);
        }

        // Instead of setting dialog text, this branch requests fine and coarse location. The
        // result comes back to the activity's onRequestPermissionsResult with this request code.
        // The dialog is still shown, with only its close button.
        if ("com.rendatix.alert.LOCATION_PERMISSION_DENIED".equals(action)) {
            ActivityCompat.requestPermissions(activity, new String[]
                            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    63781);
        }

        builder.show();
    }

    public void sendBroadcastAlert(Alert alert) {
        // The alert's action string becomes the intent action, so receivers filter on the
        // "com.rendatix.alert.*" values set in the sendBroadcast helpers.
        Intent intent = new Intent(alert.getAction());
        // Limits delivery to receivers in this app. Alert must be Parcelable or Serializable for
        // putExtra to accept it, and receivers read it back under the "alert" key.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("alert", alert);
        activity.sendBroadcast(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets these launchers start from a non-Activity context. Each opens
     * one system settings screen: general, location source, or date and time.
     */
    public static void startSettings(Context context) {
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    public static void startLocationSettings(Context context) {
        Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(locationSettings);
    }

    public static void startDateTimeSettings(Context context) {
        Intent dateTimeSettings = new Intent(Settings.ACTION_DATE_SETTINGS);
        dateTimeSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dateTimeSettings);
    }

}
