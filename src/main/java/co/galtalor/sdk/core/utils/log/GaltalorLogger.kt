/*
 * Writes SDK messages to the Android log. The level string in SdkConfig decides what is written,
 * and init must supply the Application before string-resource messages can be resolved.
 */
package co.galtalor.sdk.core.utils.log

import android.app.Application
import android.util.Log
import androidx.annotation.StringRes
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.toolkit.R

/**
 * Debug messages of the SDK, written to the Android log when the host set LoggingLevel.DEBUG.
 */
object GaltalorLogger {
    /**
     * Null until init is called; until then, the resource-id overloads log nothing.
     */
    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    fun log(tag: String, message: String) {
        if (SdkConfig.debugLoggingLevel == LoggingLevel.DEBUG.toString()) {
            Log.d(tag, message)
        }
    }

    fun log(tag: String, @StringRes message: Int) {
        application?.let { log(tag, it.getString(message)) }
    }

    fun showDigitalDocumentFlagError() {
        application?.let {
            // Logged at both ERROR and DEBUG; only NONE silences it.
            if (SdkConfig.debugLoggingLevel != LoggingLevel.NONE.toString()) {
                Log.e("DigitalDocument", it.getString(R.string.galtalor_sdk_debug_digital_document_disabled))
            }
        }
    }
}
