/*
 * Defines one analytics event, valued accepted_user_terms, for accepting the user terms.
 */
package com.rendatix.driverapp.analytics.termsandconditions

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class TermsAndConditionsAnalyticsEvents(override val value: String) : AnalyticsEvent {
    ACCEPTED_USER_TERMS("accepted_user_terms"),
}
