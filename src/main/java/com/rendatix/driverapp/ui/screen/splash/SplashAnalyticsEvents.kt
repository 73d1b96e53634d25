/*
 * Splash analytics events for Play services needing an update or being unsupported, and for pirate
 * usage, each keyed by its reported string.
 */
package com.rendatix.driverapp.ui.screen.splash

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class SplashAnalyticsEvents(override val value: String) : AnalyticsEvent {
    PLAY_SERVICES_UPDATE("play_services_update"),
    PLAY_SERVICES_UNSUPPORTED("play_services_unsupported"),
    PIRATE_USAGE("pirate_usage")
}
