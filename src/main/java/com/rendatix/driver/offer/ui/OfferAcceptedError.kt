/*
 * Wraps an IOException from accepting an offer and parses it into error assets when built.
 * Equality is the data-class default over the exception and the parser.
 */
package com.rendatix.driver.offer.ui

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

data class OfferAcceptedError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : OfferSuccessEvents() {

    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
