/*
 * Event carrying the notification of an offer that has expired.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.offer.data.model.OfferNotification

data class OfferExpired(val offerPush: OfferNotification): OfferControllerEvents()
