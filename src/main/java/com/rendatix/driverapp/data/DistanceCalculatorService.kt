/*
 * checkCheckInAvailability launches on the main dispatcher, awaits a position from LocationWrapper
 * and passes it to availability, whose verdict goes to the callback. A null position yields
 * NO_LOCATION; otherwise the straight-line distance from Location.distanceBetween is compared with
 * the threshold.
 */
package com.rendatix.driverapp.data

import android.location.Location
import androidx.annotation.StringRes
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.data.LocationWrapper
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.model.Waypoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells whether the driver is close enough to a stop to check in there: the device's current
 * position (or the last one kept) against the stop's coordinates.
 */
class DistanceCalculatorService(private val locationWrapper: LocationWrapper) {

    /**
     * The answer, with the title (given the stop's letter) and the text shown when it blocks.
     */
    enum class CheckInAvailability(val value: Boolean, val title: (String) -> String, @StringRes val description: Int) {
        /**
         * value is false for both blocking cases, so callers can gate check-in on it alone.
         * description is a resource id the caller resolves.
         */
        AVAILABLE(true, { "Você chegou ao ponto $it" }, R.string.check_in_available_description),
        TOO_FAR(false, { "Você ainda não está no ponto $it" }, R.string.check_in_blocked_too_far_description),
        NO_LOCATION(false, { "Não encontramos sua localização no ponto $it" }, R.string.check_in_blocked_no_location_description)
    }

    /**
     * Answers on the main thread once the position is known; minDistance is in meters.
     */
    fun checkCheckInAvailability(waypoint: Waypoint, minDistance: Double, callback: (CheckInAvailability) -> Unit) {
        CoroutineScope(CoroutineContextObject.coroutineProvider.main).launch {
            // The callback runs on the main dispatcher, so it may update views directly.
            callback(availability(waypoint, minDistance, locationWrapper.getCurrentPosition()))
        }
    }

    private fun availability(waypoint: Waypoint, minDistance: Double, position: Location?): CheckInAvailability {
        position ?: return CheckInAvailability.NO_LOCATION
        val stop = waypoint.address_data.geometry.location
        // distanceBetween writes the distance in meters into the first slot of this array.
        val meters = FloatArray(1)
        Location.distanceBetween(position.latitude, position.longitude, stop.lat, stop.lng, meters)
        // The bound is inclusive: with minDistance 50.0, a distance of 50.0 m gives AVAILABLE and
        // 50.1 m gives TOO_FAR.
        return if (meters[0] <= minDistance) CheckInAvailability.AVAILABLE else CheckInAvailability.TOO_FAR
    }
}
