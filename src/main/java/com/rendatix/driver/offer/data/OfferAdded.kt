/*
 * Controller event carrying an offer notification that has been added.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.offer.data.model.OfferNotification

data class OfferAdded(val offerPush: OfferNotification) : OfferControllerEvents()
