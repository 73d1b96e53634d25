/*
 * Lists splash analytics events for Play Services needing an update, Play Services being
 * unsupported, and pirate usage.
 */
package com.rendatix.driverapp.analytics.splash

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class SplashAnalyticsEvents(override val value: String) : AnalyticsEvent {
    PLAY_SERVICES_UPDATE("play_services_update"),
    PLAY_SERVICES_UNSUPPORTED("play_services_unsupported"),
    PIRATE_USAGE("pirate_usage"),
}
