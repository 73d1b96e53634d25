/*
 * Holds process-wide mutable settings in memory, starting from the defaults shown, so every reader
 * sees the latest assignment. SDK_SHARED_PREF_NAME is only a preferences file name.
 */
package co.galtalor.sdk.core

import co.galtalor.sdk.core.utils.log.LoggingLevel

/**
 * Options the host sets through GaltaLorToolkit; read by the screens and sent with the metrics.
 */
object SdkConfig {
    const val SDK_SHARED_PREF_NAME = "galtalor_sdk_preferences"

    var showDocumentTutorial: Boolean = true
    var showLivenessTutorial: Boolean = true
    var livenessFallbackEnabled: Boolean = false
    var crashReportingEnabled: Boolean = false
    var listeningEvents: Boolean = false
    /**
     * Stored as the enum's string form, starting at LoggingLevel.NONE.
     */
    var debugLoggingLevel: String = LoggingLevel.NONE.toString()
    var appPlatform: String = "ANDROID"
    var bridgeVersion: String = ""
}
