package com.rendatix.driver.offer.screen.arch.action

/**
 * Legacy order load success carrying a result string.
 */
internal class LoadLegacyOrderSuccess(
    val result: String
) : LoadLegacyOfferEvents() {
    /**
     * Ignores result, so two successes with different strings compare equal.
     */
    override fun equals(other: Any?): Boolean = other is LoadLegacyOrderSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
