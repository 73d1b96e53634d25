/*
 * Wraps an IOException from loading a legacy offer and parses it into error assets once, when the
 * event is built.
 */
package com.rendatix.driver.offer.ui

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

data class LoadLegacyOrderError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : LoadLegacyOfferEvents() {

    /**
     * Parsed in the initializer, so reading errorAssets later never parses again.
     */
    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)

    // Any two errors of this kind are treated as equal
    override fun equals(other: Any?): Boolean = other is LoadLegacyOrderError

    /**
     * Agrees with equals, which ignores the exception, so all instances share one hash.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
