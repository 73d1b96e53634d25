/*
 * Validates event and screen names against fixed naming rules without sending anything, throwing
 * IllegalStateException at the first broken rule. trackEvent checks the name, then runs the
 * caller's lambda against a FirebaseAnalyticsPropertyBuilderChecker so each property key is
 * checked too. trackScreenEvent checks only the name, with a lower length limit.
 */
package com.rendatix.driver.base.report.analytics.firebase

import android.app.Activity

import com.rendatix.driver.base.report.analytics.AnalyticsEvent
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties

private const val EVENT_MAX_SIZE = 40
/**
 * A 28-character screen name plus the 7-character prefix that FirebaseAnalyticsWrapper adds gives
 * 35, within the 40 allowed for events.
 */
private const val SCREEN_EVENT_MAX_SIZE = 28
/**
 * Accepts a lowercase letter followed by lowercase letters, digits or underscores, so
 * "offer_accepted" passes while "Offer" and an empty name fail.
 */
private const val REGEX_ALPHA_NUMERIC_AND_UNDERSCORE = "^[a-z][a-z0-9_]*$"

class FirebaseAnalyticsChecker : AnalyticsFacade.Analytics {

    override fun setProperties(userProperties: AnalyticsUserProperties) {
        //do nothing
    }

    override fun logout() {
        //do nothing
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        propertyBuilder: (AnalyticsFacade.Builder) -> Unit
    ) {
        isEventValid(event.value, EVENT_MAX_SIZE)
        propertyBuilder.invoke(FirebaseAnalyticsPropertyBuilderChecker())
    }

    override fun trackScreenEvent(
        activity: Activity,
        event: AnalyticsScreenEvent,
        screenClassOverride: String,
    ) {
        isEventValid(event.value, SCREEN_EVENT_MAX_SIZE)
    }

    private fun isEventValid(
        event: String,
        eventSize: Int
    ) {
        if (!isEventSizeValid(event, eventSize)) {
            throw IllegalStateException("event is bigger than acceptable: ${event}, max size: $eventSize")
        }

        if (!isEventAlphaNumericAndUnderscore(event)) {
            throw IllegalStateException("must only contain alphanumeric and underscore: $event")
        }

        if (!isEventContainsRestrictPreFixes(event)) {
            throw IllegalStateException("can't use reserved prefixes on events names: $event")
        }
    }

    private fun isEventSizeValid(event: String, eventSize: Int): Boolean {
        return event.length <= eventSize
    }

    private fun isEventAlphaNumericAndUnderscore(event: String): Boolean {
        return event.matches(REGEX_ALPHA_NUMERIC_AND_UNDERSCORE.toRegex())
    }

    /**
     * Returns true when the name starts with none of the reserved prefixes, so "ga_offer" fails
     * here although it matches the regex.
     */
    private fun isEventContainsRestrictPreFixes(event: String) =
        RESTRICT_PREFIXES.fold(true) { accumulator, it ->
            accumulator && !event.startsWith(it)
        }

    companion object {
        val RESTRICT_PREFIXES = arrayOf("firebase_", "google_", "ga_")
    }
}
