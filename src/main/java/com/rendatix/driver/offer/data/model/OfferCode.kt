/*
 * Outcome codes for an offer. Each code carries a broadcast action string and two log labels, one
 * general and one used when the offer was already presented.
 */
package com.rendatix.driver.offer.data.model

import kotlin.jvm.JvmStatic

enum class OfferCode(val broadcast: String, val logParameter: String, val logParameterPresented: String) {
    ORDER_TAKEN("com.rendatix.offer.ELECTION_LOST", "OrderTaken", "OrderPresentedTaken"),
    ORDER_CANCELLED("com.rendatix.order.CANCELLED", "OrderCanceled", "OrderPresentedCancelled"),
    ORDER_DEALLOCATED("com.rendatix.order.DEALLOCATED", "OrderDeallocated", "OrderPresentedDeallocated"),
    ORDER_CANCELLED_WITH_CHARGE("com.rendatix.order.CANCELLED_WITH_CHARGE", "OrderCanceledWithCharge", "OrderPresentedCancelledWithCharge");

    companion object {

        /**
         * Matches on the constant name, such as "ORDER_TAKEN", not on the broadcast or log
         * strings. The match is case-sensitive and returns null when nothing matches.
         */
        @JvmStatic
        fun byName(name: String): OfferCode? = OfferCode.values().firstOrNull {
            it.name == name
        }
    }
}
