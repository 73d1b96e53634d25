/*
 * Events sent to the unchecked list fragment; ReportBag carries a bag id.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked

sealed class PickupBagListUncheckedEvent {
    data class ReportBag(val bagId: String) : PickupBagListUncheckedEvent()
}
