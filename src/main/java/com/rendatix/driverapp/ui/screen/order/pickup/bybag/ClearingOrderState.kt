/*
 * Loading state with no data; any two instances are equal, and all share one hash.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

class ClearingOrderState : OrderProBagPickupState() {
    override val isLoading = true

    override fun equals(other: Any?): Boolean = other is ClearingOrderState

    override fun hashCode(): Int = isLoading.hashCode()
}
