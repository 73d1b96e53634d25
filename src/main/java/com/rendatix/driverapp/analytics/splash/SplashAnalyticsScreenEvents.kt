/*
 * Defines the only screen analytics event, which names the splash screen.
 */
package com.rendatix.driverapp.analytics.splash

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class SplashAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    SPLASH("splash")
}
