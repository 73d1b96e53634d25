/*
 * Every member reads system state anew on each access; nothing is cached, so repeated reads can
 * differ.
 */
package com.rendatix.driver.base.util

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.rendatix.driver.base.os.arePermissionsGranted
import com.rendatix.driver.base.permission.locationPermissions
import com.rendatix.driverapp.legacy.pref.SysPref
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject

/**
 * Facts about this device and install that the app reports to the server or checks before showing
 * an offer.
 */
class SystemData @Inject constructor(private val app: Application) {

    /**
     * A missing versionName becomes an empty string.
     */
    fun appVersion(): String =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()

    /**
     * A null from the settings provider becomes an empty string.
     */
    @SuppressLint("HardwareIds")
    fun deviceUniqueId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The location mode set on the device: "off", "sensors_only", "battery_saving" or
     * "high_accuracy".
     */
    @Suppress("DEPRECATION")
    val gpsMode: String
        get() = when (Settings.Secure.getInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)) {
            // A missing setting defaults to LOCATION_MODE_OFF, so it and any value not listed read
            // as "off".
            Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> "sensors_only"
            Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> "battery_saving"
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> "high_accuracy"
            else -> "off"
        }

    /**
     * Set by the location service when its last position came from a mock provider.
     */
    val isUsingMockLocation: Boolean
        get() = SysPref.isUsingMockLocation(app)

    /**
     * A new RootBeer is made and its checks run again on every read.
     */
    val isDeviceRooted: Boolean
        get() = RootBeer(app).isRooted

    val isLocationPermissionDenied: Boolean
        get() = !app.arePermissionsGranted(locationPermissions.toMutableList())
}
