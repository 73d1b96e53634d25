/*
 * Device-level reasons for refusing an offer, each pairing a SystemData check with the text to
 * log.
 */
package com.rendatix.driver.offer.data.model

import com.rendatix.driver.base.util.SystemData

enum class OfferSystemRejectReasons(val isValid: (SystemData) -> Boolean, val logParameter: String) {
    MOCK_LOCATION({ it.isUsingMockLocation }, "MockLocation"),
    DEVICE_ROOTED({ it.isDeviceRooted }, "AndroidRoot"),
    LOCATION_PERMISSION_DENIED({ it.isLocationPermissionDenied }, "LocationPermissionDenied");

    companion object {
        /**
         * Keeps matching reasons in declaration order, e.g. a rooted device using mock location
         * gives MOCK_LOCATION then DEVICE_ROOTED.
         */
        fun getOfferSystemRejectValues(systemData: SystemData) = values()
                .filter { it.isValid(systemData) }
    }
}
