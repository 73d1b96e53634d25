/*
 * Groups the results of loading a legacy offer under the common offer event type.
 */
package com.rendatix.driver.offer.ui

sealed class LoadLegacyOfferEvents : OfferEvents()
