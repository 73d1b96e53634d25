package com.rendatix.driver.offer.screen.arch.action

/**
 * Sealed subgroup of OfferEvents for the accept-offer outcomes.
 */
internal sealed class OfferSuccessEvents : OfferEvents()
