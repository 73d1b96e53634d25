/*
 * Stateless: every call reads the system service, setting or preference it needs at that moment.
 * The clock methods share one value, the time difference kept in SysPref: setDiffTime writes it,
 * and getCurrentTime, isTimeWrong and getClockAlertLabel read it. A missing value reads as 0, so
 * until setDiffTime is first called the app's clock is the device clock and never counts as wrong.
 */
package com.rendatix.driverapp.legacy.util

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.SysPref
import com.rendatix.driverapp.legacy.pref.UserPref
import kotlin.math.abs

/**
 * Device state read by the legacy layer: the app's clock (the device clock corrected by the
 * server's), network, battery, GPS and location permission, screen lock and system settings.
 */
object SysUtil {

    /**
     * A clock more than this many seconds away from the server's is wrong.
     */
    private const val MAX_TIME_DIFF_IN_SECONDS = 5 * 60L

    /**
     * A last position older than this is too old to trust.
     */
    private const val MAX_LAST_LOCATION_AGE_IN_MILLIS = 5 * 60 * 1000L

    @JvmStatic
    fun getAppVersion(activity: Context): String = try {
        // A missing versionName and an unknown package both give "".
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * Now in seconds on the server's clock: the device time plus the difference the last ping
     * measured.
     */
    @JvmStatic
    fun getCurrentTime(context: Context): Long =
        System.currentTimeMillis() / 1000 + (SysPref.getTimeDiff(context) ?: 0L)

    /**
     * Stores how far the server's clock (seconds) is from the device's.
     */
    @JvmStatic
    fun setDiffTime(context: Context, serverTimeInSeconds: Long) {
        // E.g. the server says 1000 while the device says 940: the diff is 60, and getCurrentTime
        // then adds 60 to the device seconds. Dividing milliseconds by 1000 drops the remainder.
        SysPref.setTimeDiff(context, serverTimeInSeconds - System.currentTimeMillis() / 1000)
    }

    /**
     * The limit is inclusive: a difference of exactly 300 seconds, either way, still counts as
     * right.
     */
    @JvmStatic
    fun isTimeWrong(context: Context): Boolean =
        abs(SysPref.getTimeDiff(context) ?: 0L) > MAX_TIME_DIFF_IN_SECONDS

    @JvmStatic
    fun getClockAlertLabel(context: Context): String {
        val diff = SysPref.getTimeDiff(context) ?: 0L
        // The minutes come from integer division of the absolute difference, e.g. -420 seconds
        // shows 7 and 330 shows 5.
        return if (abs(diff) <= MAX_TIME_DIFF_IN_SECONDS) context.getString(R.string.legacy_clock_ok)
        else context.getString(R.string.legacy_clock_wrong, abs(diff) / 60)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one not yet connected, gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isWifiConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun getNetworkType(context: Context): String = when {
        // Order matters: the first check rules out no network, so any connected type other than
        // Wi-Fi, Ethernet included, is reported as mobile.
        !isNetworkAvailable(context) -> context.getString(R.string.legacy_network_none)
        isWifiConnection(context) -> context.getString(R.string.legacy_network_wifi)
        else -> context.getString(R.string.legacy_network_mobile)
    }

    /**
     * No telephony service, or no operator name, gives "".
     */
    @JvmStatic
    fun getCarrierName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    @JvmStatic
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The charge in percent, 0 when the system gives none.
     */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        // A null receiver only reads the last sticky battery broadcast and registers nothing.
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 0
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // E.g. level 45 on a scale of 50 gives 90; a missing or bad value gives 0.
        return if (level < 0 || scale <= 0) 0 else level * 100 / scale
    }

    @JvmStatic
    fun getBatteryLabel(context: Context): String =
        context.getString(R.string.legacy_battery_level, getBatteryLevel(context))

    @JvmStatic
    fun isGPSAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, so network-based location on its own reports false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Takes its SettingsGetter from the caller, unlike getGPSLevel and getGpsModeLog below.
     */
    @JvmStatic
    fun isGpsHighAccuracy(context: Context, settingsGetter: SettingsGetter): Boolean =
        settingsGetter.getLocationMode(context) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY

    /**
     * Any mode not listed, LOCATION_MODE_OFF and an unreadable setting included, gets the off
     * text.
     */
    @JvmStatic
    fun getGPSLevel(context: Context): String = when (SettingsGetter().getLocationMode(context)) {
        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> context.getString(R.string.legacy_gps_high_accuracy)
        Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> context.getString(R.string.legacy_gps_battery_saving)
        Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> context.getString(R.string.legacy_gps_sensors_only)
        else -> context.getString(R.string.legacy_gps_off)
    }

    /**
     * The location mode as it is written in logs and analytics.
     */
    @JvmStatic
    fun getGpsModeLog(context: Context): String = when (SettingsGetter().getLocationMode(context)) {
        // These strings stay in English whatever the device language, unlike getGPSLevel's
        // resource texts.
        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> "high_accuracy"
        Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> "battery_saving"
        Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> "sensors_only"
        else -> "off"
    }

    /**
     * Only fine location is checked, so a grant of coarse location alone still counts as denied.
     */
    @JvmStatic
    fun isLocationPermissionDenied(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

    /**
     * True when no position was saved yet, or the last one is too old.
     */
    @JvmStatic
    fun isNeedAlertLastLocation(context: Context): Boolean {
        val saved = UserPref.getLastLocationSavedTime(context)
        // Uses the device clock in milliseconds, not getCurrentTime, so the saved time must be
        // device milliseconds too; a position saved 5 min and 1 ms ago gives true, and one saved
        // exactly 5 min ago gives false.
        return saved <= 0 || System.currentTimeMillis() - saved > MAX_LAST_LOCATION_AGE_IN_MILLIS
    }

    /**
     * True while the keyguard is showing, whether or not a secure lock is set.
     */
    @JvmStatic
    fun isLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    /**
     * A missing setting reads as 0, off.
     */
    @JvmStatic
    fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    /**
     * Reads the developer option that destroys each activity as soon as it is left; a missing
     * setting reads as 0, off.
     */
    @JvmStatic
    fun isDontKeepActivitiesOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0
}
