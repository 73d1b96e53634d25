/*
 * Names the welcome screen and its Cognito-association variant as screen analytics events.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class WelcomeAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    WELCOME("welcome"),
    WELCOME_COGNITO_ASSOCIATION("welcome_cognito_association"),
}
