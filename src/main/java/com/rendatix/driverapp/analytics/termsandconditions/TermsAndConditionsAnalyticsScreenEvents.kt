/*
 * Lists screen analytics events for terms and conditions: a general screen plus full and short
 * variants, each reporting its snake_case value.
 */
package com.rendatix.driverapp.analytics.termsandconditions

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class TermsAndConditionsAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    TERMS_AND_CONDITIONS_FULL("terms_and_conditions_full"),
    TERMS_AND_CONDITIONS_SHORT("terms_and_conditions_short")
}
