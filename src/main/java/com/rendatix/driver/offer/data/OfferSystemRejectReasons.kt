/*
 * Works out which device-level rejection reasons apply by testing each constant's predicate
 * against SystemData.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.base.util.SystemData

/**
 * Represents all the rejection reasons via device
 */
enum class OfferSystemRejectReasons(val isValid: (SystemData) -> Boolean, val logParameter: String) {
    MOCK_LOCATION({ it.isUsingMockLocation }, "MockLocation"),
    DEVICE_ROOTED({ it.isDeviceRooted }, "AndroidRoot"),
    LOCATION_PERMISSION_DENIED({ it.isLocationPermissionDenied }, "LocationPermissionDenied");

    companion object {
        /**
         * Follows declaration order, so a mock location is listed before root; empty when the
         * device passes every check.
         */
        fun getOfferSystemRejectValues(systemData: SystemData): List<OfferSystemRejectReasons> {
            return values().filter { it.isValid(systemData) }
        }
    }
}
