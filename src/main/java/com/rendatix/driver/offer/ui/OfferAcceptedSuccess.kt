/*
 * Signals that an offer was accepted; any instance equals any other.
 */
package com.rendatix.driver.offer.ui

class OfferAcceptedSuccess : OfferSuccessEvents() {

    override fun equals(other: Any?): Boolean = other is OfferAcceptedSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
