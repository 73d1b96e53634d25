/*
 * Gives the splash screen its analytics screen name, reported as a string.
 */
package com.rendatix.driverapp.ui.screen.splash

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class SplashAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    SPLASH("splash")
}
