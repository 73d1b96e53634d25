/*
 * Order-backed state that can finish once every store-waypoint task is done, or there are none.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import com.rendatix.driverapp.data.model.Order

data class NormalState(private val order: Order) : OrderProBagPickupState() {
    override val canFinish: Boolean
        get() = order.getStoreWaypoint().tasks!!.all { it.isDone }
}
