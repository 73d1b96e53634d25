/*
 * Returns the device's last known position from the fused location provider. When the provider has
 * no position or fails, it falls back to a position rebuilt from values saved in user preferences.
 * The suspending call resumes from whichever task listener fires, and both listeners use the same
 * fallback builder.
 */
package com.rendatix.driver.base.data

import android.app.Application
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationServices
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.legacy.UserPrefSlim
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@DebugOpenClass
class LocationWrapper @Inject constructor(private val app: Application) {

    suspend fun getCurrentPosition(): Location? = suspendCancellableCoroutine { continuation ->
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(app)

        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                if (!continuation.isActive) return@addOnSuccessListener

                if (location == null) {
                    continuation.resume(getFallbackLocation())
                } else {
                    continuation.resume(location)
                }
            }.addOnFailureListener {
                if (!continuation.isActive) return@addOnFailureListener

                val fallback = getFallbackLocation()
                continuation.resume(fallback)
            }
    }

    fun getFallbackLocation(): Location? {
        // A stored latitude of exactly 0.0f counts as no saved position, so null is returned
        // instead of a location.
        if (UserPrefSlim.getLastLatitude(app) == 0.0f) return null

        val loc = Location(LocationManager.GPS_PROVIDER)
        loc.latitude = UserPrefSlim.getLastLatitude(app).toDouble()
        loc.longitude = UserPrefSlim.getLastLongitude(app).toDouble()
        loc.speed = UserPrefSlim.getLastLocationSpeed(app)
        loc.accuracy = UserPrefSlim.getLastLocationAccuracy(app)
        loc.time = UserPrefSlim.getLastLocationSavedTime(app)

        return loc
    }

}
