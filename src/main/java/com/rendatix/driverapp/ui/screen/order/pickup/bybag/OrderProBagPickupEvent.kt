/*
 * Defines the one-shot events the bag pickup screen reacts to, as subtypes of a sealed class so
 * observers can switch over them exhaustively. Events without payload compare equal by type alone.
 * ShowWaypoint derives its display fields from the order's store waypoint, and ShowClearOrderError
 * turns a status code into an error asset.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import android.content.res.Resources
import androidx.annotation.StringRes

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.model.Waypoint

sealed class OrderProBagPickupEvent {
    /**
     * Has no state, so equality is by type: any two instances compare equal and share one hash.
     */
    class ShowClearOrderConfirmation : OrderProBagPickupEvent() {
        override fun equals(other: Any?): Boolean {
            return other is ShowClearOrderConfirmation
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * Only order is in the constructor, so the generated equals and hashCode compare the order
     * alone; the other fields are computed once here from its store waypoint.
     */
    data class ShowWaypoint(private val order: Order) : OrderProBagPickupEvent() {
        private val waypoint: Waypoint = order.getStoreWaypoint()
        val showProInfo = order.isPro && waypoint.isCD
        val batch = order.proInfo?.batch
        val route = order.proInfo?.route
        val address = waypoint.formattedAddress
        /**
         * Adds the separator only when both parts exist: vicinity "A" with city "B" gives "A - B",
         * vicinity alone gives "A", and neither gives an empty string.
         */
        val subAddress = (waypoint.vicinity?: "") +
                (if (waypoint.vicinity != null && waypoint.city != null) " - " else "") +
                (waypoint.city?: "")
        val instructions = waypoint.instructions

        fun pointOrder(resource: Resources) = resource.getString(
            R.string.comp_order_id,
            order.id
        )
    }

    class FinishOk : OrderProBagPickupEvent() {
        override fun equals(other: Any?): Boolean {
            return other is FinishOk
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class WarnOrderDeallocated : OrderProBagPickupEvent() {
        @StringRes
        val message: Int = R.string.dialog_message_order_removed

        override fun equals(other: Any?): Boolean {
            return other is WarnOrderDeallocated
        }

        override fun hashCode(): Int {
            // Hashes to the string resource id, which agrees with equals because every instance
            // holds the same id.
            return message
        }
    }

    class WarnOrderStillAllocated : OrderProBagPickupEvent() {
        @StringRes
        val message: Int = R.string.dialog_message_order_is_mine

        override fun equals(other: Any?): Boolean {
            return other is WarnOrderStillAllocated
        }

        override fun hashCode(): Int {
            return message
        }
    }

    class ShowClearOrderError(statusCode: Int) : OrderProBagPickupEvent() {
        /**
         * Status 0 maps to the no-internet asset, and unlisted codes such as 404 fall through to
         * the generic one.
         */
        val errorState = when (statusCode) {
            0 -> ErrorAssets.ERROR_NO_INTERNET
            500 -> ErrorAssets.ERROR_500
            426 -> ErrorAssets.ERROR_426
            401 -> ErrorAssets.ERROR_401
            else -> ErrorAssets.ERROR_GENERIC
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ShowClearOrderError

            // Equality uses the mapped asset, so codes 403 and 404, both generic, compare equal.
            if (errorState != other.errorState) return false

            return true
        }

        override fun hashCode(): Int {
            return errorState.hashCode()
        }
    }
}
