/*
 * Wraps an offer notification as the event OfferController answers by opening the offer screen.
 */
package com.rendatix.driver.offer.arch

import com.rendatix.driver.offer.data.OfferNotification

data class OfferAdded(val offerPush: OfferNotification) : OfferControllerEvents()
