/*
 * Driver-state reasons for refusing an offer, each pairing a DriverStore check with its log text.
 */
package com.rendatix.driver.offer.data.model

import com.rendatix.driver.base.data.store.DriverStore

enum class OfferDriverRejectReasons(val isValid: (DriverStore) -> Boolean, val logParameter: String) {
    DRIVER_IS_BUSY({ !it.isAvailable }, "UserIsBusy"),
    DRIVER_IS_WORKING({ it.isWorking }, "UserAlreadyWorking");

    companion object {
        /**
         * Keeps every reason whose check holds, in declaration order; empty when no check holds.
         */
        fun getOfferDriverRejectValues(driverStore: DriverStore) = values()
                .filter { it.isValid(driverStore) }
    }
}
