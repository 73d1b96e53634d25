/*
 * Wraps an expired offer's notification, which OfferController forwards to view subscribers.
 */
package com.rendatix.driver.offer.arch

import com.rendatix.driver.offer.data.OfferNotification

data class OfferExpired(val offerPush: OfferNotification) : OfferControllerEvents()
