/*
 * Sealed subgroup of OfferEvents holding the legacy order load results: LoadLegacyOrderError,
 * LoadLegacyOrderFailure and LoadLegacyOrderSuccess.
 */
package com.rendatix.driver.offer.screen.arch.action

internal sealed class LoadLegacyOfferEvents : OfferEvents()
