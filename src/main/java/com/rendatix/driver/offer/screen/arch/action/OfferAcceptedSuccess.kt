package com.rendatix.driver.offer.screen.arch.action

/**
 * Carries no data; all instances compare equal.
 */
internal class OfferAcceptedSuccess : OfferSuccessEvents() {
    override fun equals(other: Any?): Boolean = other is OfferAcceptedSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
