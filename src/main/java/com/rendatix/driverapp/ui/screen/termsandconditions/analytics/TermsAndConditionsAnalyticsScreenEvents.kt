/*
 * Analytics screen names for the terms and conditions views, with a general entry plus full and
 * short variants, each reported by its string.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class TermsAndConditionsAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    TERMS_AND_CONDITIONS_FULL("terms_and_conditions_full"),
    TERMS_AND_CONDITIONS_SHORT("terms_and_conditions_short")
}
