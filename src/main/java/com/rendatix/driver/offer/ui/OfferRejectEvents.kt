/*
 * Groups the results of rejecting an offer under the common offer event type.
 */
package com.rendatix.driver.offer.ui

sealed class OfferRejectEvents : OfferEvents()
