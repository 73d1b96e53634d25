/*
 * Event that wraps an OfferNotification, emitted as a subtype of OfferControllerEvents.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.offer.data.model.OfferNotification

data class OfferWebViewExpired(val offerPush: OfferNotification) : OfferControllerEvents()
