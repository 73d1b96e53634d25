package com.rendatix.driver.offer.screen.arch.action

/**
 * Carries no data; all instances compare equal.
 */
internal class OfferRejectedSuccess : OfferRejectEvents() {
    override fun equals(other: Any?): Boolean = other is OfferRejectedSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
