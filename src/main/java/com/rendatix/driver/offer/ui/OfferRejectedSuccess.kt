/*
 * Signals that an offer was rejected; all instances are equal and share one hash.
 */
package com.rendatix.driver.offer.ui

class OfferRejectedSuccess : OfferRejectEvents() {

    override fun equals(other: Any?): Boolean = other is OfferRejectedSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
