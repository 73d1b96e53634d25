/*
 * Carries a failed legacy offer load as a single error string.
 */
package com.rendatix.driver.offer.ui

data class LoadLegacyOrderFailure(  val errors : String
) : LoadLegacyOfferEvents()
