package com.rendatix.driver.offer.screen.arch.action

/**
 * Sealed subgroup of OfferEvents for offer rejection outcomes.
 */
internal sealed class OfferRejectEvents : OfferEvents()
