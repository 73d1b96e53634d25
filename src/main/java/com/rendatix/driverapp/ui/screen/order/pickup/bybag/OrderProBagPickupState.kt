/*
 * Base UI state whose flags stay false unless subclasses override them.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

abstract class OrderProBagPickupState  {
    open val isLoading: Boolean = false
    open val canFinish: Boolean = false
}
