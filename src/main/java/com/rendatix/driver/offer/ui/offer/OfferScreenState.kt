package com.rendatix.driver.offer.ui.offer

/**
 * Singleton that keeps track of whether the offer screen is being displayed to the driver.
 */
object OfferScreenState {
    /**
     * Process-wide flag that nothing here resets; whoever sets it must clear it.
     */
    var isDisplaying: Boolean = false
}
