/*
 * Network error event for the link step, which turns its IOException into error assets once, when
 * it is built.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

import java.io.IOException

data class LinkDriverError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : DriverGetDriverEvents() {
    /**
     * This is not a constructor property, so equals and hashCode ignore it.
     */
    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
