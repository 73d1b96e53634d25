/*
 * Wraps an accept-offer IOException converted into error assets. Unlike LoadLegacyOrderError, it
 * keeps data-class equality, comparing the exception and the parser.
 */
package com.rendatix.driver.offer.screen.arch.action

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

internal data class OfferAcceptedError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : OfferSuccessEvents() {
    /**
     * Computed eagerly during construction.
     */
    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
