/*
 * Maps each offer outcome to its broadcast action string and to two log parameters, one for the
 * offer and one for its presented state; byName finds an entry by its constant name.
 */
package com.rendatix.driver.offer.data

import kotlin.jvm.JvmStatic

/**
 * Represents the codes broadcast for an offer, with the parameters logged
 * for it and for its presented state
 */
enum class OfferCode(val broadcast: String, val logParameter: String, val logParameterPresented: String) {
    ORDER_TAKEN(
        "com.rendatix.offer.ELECTION_LOST",
        "OrderTaken",
        "OrderPresentedTaken"
    ),
    ORDER_CANCELLED(
        "com.rendatix.order.CANCELLED",
        "OrderCanceled",
        "OrderPresentedCancelled"
    ),
    ORDER_DEALLOCATED(
        "com.rendatix.order.DEALLOCATED",
        "OrderDeallocated",
        "OrderPresentedDeallocated"
    ),
    ORDER_CANCELLED_WITH_CHARGE(
        "com.rendatix.order.CANCELLED_WITH_CHARGE",
        "OrderCanceledWithCharge",
        "OrderPresentedCancelledWithCharge"
    );

    companion object {
        @JvmStatic
        fun byName(name: String): OfferCode? {
            for (code in OfferCode.values()) {
                if (code.name == name) {
                    return code
                }
            }
            return null
        }
    }
}
