/*
 * Error event that picks the error assets to display from its exception: I/O failures go through
 * the parser, and anything else gets the generic asset.
 */
package com.rendatix.driver.incident.ui.incidentphone.description

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

import java.io.IOException

data class IncidentPhoneError(
        private val exception: Exception,
        private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : IncidentPhoneEvent() {

    val errorAsset: ErrorAssets = if (exception is IOException) {
        errorAssetsParser.parseIOException(exception)
    } else {
        ErrorAssets.ERROR_GENERIC
    }

    override fun equals(other: Any?): Boolean {
        // Two errors are equal when their exception messages match, even if the exception types
        // differ.
        return other is IncidentPhoneError && exception.message == other.exception.message
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
