/*
 * Checks event and screen names against Firebase naming rules and records nothing itself. Each
 * check that fails throws IllegalStateException. trackEvent then runs the caller's lambda on a
 * FirebaseAnalyticsPropertyBuilderChecker, so every parameter key is checked the same way.
 */
package com.rendatix.driverapp.data.analytics.firebase

import android.app.Activity
import com.rendatix.driverapp.data.analytics.AnalyticsEvent
import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.analytics.AnalyticsScreenEvent
import com.rendatix.driverapp.data.analytics.AnalyticsUserProperties

internal class FirebaseAnalyticsChecker : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
    }

    override fun logout() {
    }

    override fun trackEvent(event: AnalyticsEvent, propertyBuilder: (AnalyticsFacade.Builder) -> Unit) {
        isEventValid(event = event.value, eventSize = EVENT_MAX_SIZE)
        // The lambda runs only after the name passes, so a bad event name stops the key checks.
        propertyBuilder(FirebaseAnalyticsPropertyBuilderChecker())
    }

    override fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String) {
        isEventValid(event = event.value, eventSize = SCREEN_EVENT_MAX_SIZE)
    }

    /**
     * Runs the checks in order: length, then characters, then prefixes. For example, "ga_trip"
     * passes the first two and fails the prefix check.
     */
    private fun isEventValid(event: String, eventSize: Int) {

        if (!isEventSizeValid(event, eventSize)) {
            throw IllegalStateException("event is bigger than acceptable: $event, max size: $eventSize")
        }

        if (!isEventAlphaNumericAndUnderscore(event)) {
            throw IllegalStateException("must only contain alphanumeric and underscore: $event")
        }

        if (!isEventContainsRestrictPreFixes(event)) {
            throw IllegalStateException("can't use reserved prefixes on events names: $event")
        }
    }

    private fun isEventSizeValid(event: String, eventSize: Int): Boolean = event.length <= eventSize

    private fun isEventAlphaNumericAndUnderscore(event: String): Boolean =
            event.matches(REGEX_ALPHA_NUMERIC_AND_UNDERSCORE.toRegex())

    // True when the name starts with none of the reserved prefixes
    private fun isEventContainsRestrictPreFixes(event: String): Boolean =
            RESTRICT_PREFIXES.none { event.startsWith(it) }
}

private val RESTRICT_PREFIXES = arrayOf(
        "firebase_",
        "google_",
        "ga_"
)

/**
 * Requires a lowercase first letter followed only by lowercase letters, digits or underscores, so
 * "Trip" and "1trip" fail.
 */
private const val REGEX_ALPHA_NUMERIC_AND_UNDERSCORE = "^[a-z][a-z0-9_]*\$"

private const val EVENT_MAX_SIZE = 40
/**
 * Limits are in characters: a 29-character screen name fails, while a 40-character event name
 * passes.
 */
private const val SCREEN_EVENT_MAX_SIZE = 28
