/*
 * Works out which driver-side rejection reasons apply by running each constant's predicate against
 * the DriverStore.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.base.data.store.DriverStore

/**
 * Represents all the rejection reasons via user data
 */
enum class OfferDriverRejectReasons(val isValid: (DriverStore) -> Boolean, val logParameter: String) {
    DRIVER_IS_BUSY({ !it.isAvailable }, "UserIsBusy"),
    DRIVER_IS_WORKING({ it.isWorking }, "UserAlreadyWorking");

    companion object {
        /**
         * Keeps declaration order and returns an empty list when no predicate holds.
         */
        fun getOfferDriverRejectValues(driverStore: DriverStore): List<OfferDriverRejectReasons> {
            return values().filter { it.isValid(driverStore) }
        }
    }
}
