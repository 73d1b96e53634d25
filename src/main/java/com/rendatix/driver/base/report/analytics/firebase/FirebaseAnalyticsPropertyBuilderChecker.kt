/*
 * Validates the property keys passed to an event, throwing IllegalStateException at the first key
 * that breaks a rule, while values are accepted without any check.
 */
package com.rendatix.driver.base.report.analytics.firebase

import com.rendatix.driver.base.report.analytics.AnalyticsFacade

private const val PARAM_MAX_SIZE = 40
private const val REGEX_ALPHA_NUMERIC_AND_UNDERSCORE = "^[a-z][a-z0-9_]*$"

class FirebaseAnalyticsPropertyBuilderChecker : AnalyticsFacade.Builder {

    override fun putString(key: String, value: String) {
        isParamValid(key)
    }

    override fun putInt(key: String, value: Int) {
        isParamValid(key)
    }

    private fun isParamValid(
        key: String,
    ) {
        // Keys are checked for length (at most 40), then for the pattern of a lowercase letter
        // followed by lowercase letters, digits or underscores, then for reserved prefixes.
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

    private fun isEventSizeValid(event: String, eventSize: Int): Boolean {
        return event.length <= eventSize
    }

    private fun isEventAlphaNumericAndUnderscore(event: String): Boolean {
        return event.matches(REGEX_ALPHA_NUMERIC_AND_UNDERSCORE.toRegex())
    }

    /**
     * True only when the key starts with none of firebase_, google_ or ga_, so "google_id" throws.
     */
    private fun isEventContainsRestrictPreFixes(event: String) =
        RESTRICT_PREFIXES.fold(true) { accumulator, it ->
            accumulator && !event.startsWith(it)
        }

    companion object {
        private val RESTRICT_PREFIXES = arrayOf("firebase_", "google_", "ga_")
    }

}
