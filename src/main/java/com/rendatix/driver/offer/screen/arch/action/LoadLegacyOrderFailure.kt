/*
 * Legacy order load failure carrying an error string; data-class equality compares that string.
 */
package com.rendatix.driver.offer.screen.arch.action

internal data class LoadLegacyOrderFailure(
    val errors: String
) : LoadLegacyOfferEvents()
