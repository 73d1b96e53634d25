/*
 * Defines the analytics event for accepting user terms, with the string value that AnalyticsEvent
 * requires.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import com.rendatix.driverapp.data.analytics.AnalyticsEvent

enum class TermsAndConditionsAnalyticsEvents(
    override val value: String
) : AnalyticsEvent {
    ACCEPTED_USER_TERMS("accepted_user_terms")
}
