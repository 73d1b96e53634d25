package com.rendatix.driver.offer.screen.arch.action

/**
 * Sealed root of the offer screen events; subclasses are limited to this module.
 */
internal sealed class OfferEvents
