/*
 * Gives the welcome screen its analytics screen name, reported as a string.
 */
package com.rendatix.driverapp.ui.screen.welcome

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class WelcomeAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    WELCOME("welcome")
}
