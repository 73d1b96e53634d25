/*
 * Lists three terms-and-conditions screens for analytics, each setting AnalyticsScreenEvent's
 * value to a lowercase string.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import com.rendatix.driverapp.data.analytics.AnalyticsScreenEvent

enum class TermsAndConditionsAnalyticsScreenEvents(
    override val value: String
) : AnalyticsScreenEvent {
    /**
     * Each of the three entries has its own distinct value string.
     */
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    TERMS_AND_CONDITIONS_FULL("terms_and_conditions_full"),
    TERMS_AND_CONDITIONS_SHORT("terms_and_conditions_short")
}
