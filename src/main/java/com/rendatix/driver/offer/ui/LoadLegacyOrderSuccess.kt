/*
 * Carries a legacy load result string, but equality ignores it, so any two successes are equal.
 */
package com.rendatix.driver.offer.ui

class LoadLegacyOrderSuccess(  val result : String
) : LoadLegacyOfferEvents() {

    override fun equals(other: Any?): Boolean = other is LoadLegacyOrderSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
