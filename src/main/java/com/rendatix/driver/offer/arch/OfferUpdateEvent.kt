/*
 * One OfferControllerEvents subtype pairing an offer's string id with an OfferCode.
 */
package com.rendatix.driver.offer.arch

import com.rendatix.driver.offer.data.OfferCode

data class OfferUpdateEvent(val offerId: String, val code: OfferCode) : OfferControllerEvents()
