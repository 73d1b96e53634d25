/*
 * Checks each key passed to putString or putInt against the same length, character and
 * reserved-prefix rules used for event names. The first failed check throws IllegalStateException.
 * Values are ignored and nothing is stored.
 */
package com.rendatix.driverapp.data.analytics.firebase

import com.rendatix.driverapp.data.analytics.AnalyticsFacade

internal class FirebaseAnalyticsPropertyBuilderChecker : AnalyticsFacade.Builder {

    override fun putString(key: String, value: String) = isParamValid(key)

    override fun putInt(key: String, value: Int) = isParamValid(key)

    /**
     * The order decides the message: a 45-character key reports the size error even if it also has
     * bad characters.
     */
    private fun isParamValid(key: String) {

        if (!isEventSizeValid(key, PARAM_MAX_SIZE)) {
            throw IllegalStateException("param is bigger than acceptable: $key, max size: $PARAM_MAX_SIZE")
        }

        if (!isEventAlphaNumericAndUnderscore(key)) {
            throw IllegalStateException("must only contain alphanumeric and underscore: $key")
        }

        if (!isEventContainsRestrictPreFixes(key)) {
            throw IllegalStateException("can't use reserved prefixes on param keys: $key")
        }
    }

    private fun isEventSizeValid(event: String, eventSize: Int): Boolean = event.length <= eventSize

    private fun isEventAlphaNumericAndUnderscore(event: String): Boolean =
            event.matches(REGEX_ALPHA_NUMERIC_AND_UNDERSCORE.toRegex())

    // True when the key starts with none of the reserved prefixes
    private fun isEventContainsRestrictPreFixes(event: String): Boolean =
            RESTRICT_PREFIXES.none { event.startsWith(it) }
}

private val RESTRICT_PREFIXES = arrayOf(
        "firebase_",
        "google_",
        "ga_"
)

private const val REGEX_ALPHA_NUMERIC_AND_UNDERSCORE = "^[a-z][a-z0-9_]*\$"

/**
 * A key of 40 characters passes and one of 41 fails.
 */
private const val PARAM_MAX_SIZE = 40
