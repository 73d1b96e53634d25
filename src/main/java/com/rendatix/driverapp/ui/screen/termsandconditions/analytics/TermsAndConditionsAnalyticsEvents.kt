/*
 * Analytics event recorded when the user accepts the terms, reported as a string.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class TermsAndConditionsAnalyticsEvents(override val value: String) : AnalyticsEvent {
    ACCEPTED_USER_TERMS("accepted_user_terms")
}
