/*
 * Event that carries an offer id and its OfferCode as a subtype of OfferControllerEvents.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.offer.data.model.OfferCode

data class OfferUpdateEvent(val offerId: String, val code: OfferCode) : OfferControllerEvents()
