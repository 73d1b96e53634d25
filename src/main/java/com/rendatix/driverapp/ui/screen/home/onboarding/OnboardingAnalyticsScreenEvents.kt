/*
 * Lists the onboarding screens reported to analytics, each carrying the string value sent as its
 * screen name through AnalyticsScreenEvent.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class OnboardingAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {

    ONBOARDING_WELCOME("onboarding_welcome"),
    CATEGORY("category"),
    CATEGORY_START("category_start"),
    CATEGORY_PRIME("category_prime"),
    CATEGORY_DESCRIPTION("category_description"),
    CATEGORY_DESCRIPTION_START("category_description_start"),
    CATEGORY_DESCRIPTION_PRIME("category_description_prime");

}
