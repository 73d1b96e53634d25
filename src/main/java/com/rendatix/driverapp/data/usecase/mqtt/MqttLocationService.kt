/*
 * Sends the device location over MQTT while the user allows it. start registers a user-state
 * listener that connects or disconnects the MqttConnection, then requests location updates at a
 * fixed rate. Each update is checked again against the stored preferences before it is published,
 * so updates keep arriving while disabled but are dropped. stop disconnects, removes the location
 * updates and passes null as the user listener.
 */
package com.rendatix.driverapp.data.usecase.mqtt

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.rendatix.driverapp.data.usecase.mqtt.mqttobject.DriverPosition
import com.rendatix.driverapp.legacy.pref.UserPref
import timber.log.Timber

open class MqttLocationService(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val connection: MqttConnection,
    private val context: Context
) {
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            Timber.d("Location Result: $locationResult")
            // A null result is ignored. Otherwise only the batch's last location is published, and
            // only while both preferences are currently true.
            locationResult ?: return
            if (isMqttPositionEnable() && isDriverAvailable())
                publishLocation(locationResult.lastLocation)
        }
    }

    fun start() {
        listenToUser {
            // This runs on each user-state change, and both flags must be true to connect.
            if (it.mqttEnable && it.driverAvaliable)
                connection.connectToServer()
            else
                connection.disconnectFromServer()
        }
        // Location updates start whatever the user state is; the callback does the filtering.
        startLocationUpdates()
    }

    fun stop() {
        connection.disconnectFromServer()
        stopListening()
        listenToUser(null)
    }

    private fun stopListening() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun startLocationUpdates() {
        val request = LocationRequest.create().apply {
            fastestInterval = UPDATE_INTERVAL_IN_MILLLIS
            interval = UPDATE_INTERVAL_IN_MILLLIS
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // With a 10 s interval and a 0.5 m minimum displacement, a device that does not move
            // delivers no updates.
            smallestDisplacement = HALF_METER
        }
        fusedLocationClient.requestLocationUpdates(
            request, locationCallback,
            null
        )
    }

    open fun publishLocation(location: Location) {
        connection.publish(
            DriverPosition(
                getDriverId(),
                location,
                HashMap()
            )
        )
    }

    /**
     * These helpers read UserPref on every call, with no caching.
     */
    protected open fun getDriverId() = UserPref.getId(context)

    protected open fun isMqttPositionEnable() = UserPref.isMqttPositionEnabled(context)

    protected open fun isDriverAvailable() = UserPref.isAvailable(context)

    protected open fun listenToUser(userListener: ((UserCurrentState) -> Unit)?) {
        UserPref.setUserListener(context, userListener)
    }
}
