/*
 * Wraps a legacy order load IOException, which ErrorAssetsParser turns into displayable error
 * assets.
 */
package com.rendatix.driver.offer.screen.arch.action

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

internal data class LoadLegacyOrderError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : LoadLegacyOfferEvents() {
    /**
     * Parsed once, at construction, so reading errorAssets repeatedly does not reparse the
     * exception.
     */
    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)

    /**
     * Replaces the data-class equality: any two instances compare equal, even with different
     * exceptions or parsers.
     */
    override fun equals(other: Any?): Boolean = other is LoadLegacyOrderError

    override fun hashCode(): Int = javaClass.hashCode()
}
