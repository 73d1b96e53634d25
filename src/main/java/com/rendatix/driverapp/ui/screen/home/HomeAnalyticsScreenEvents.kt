/*
 * Gives the home screen its analytics screen name, reported as a string.
 */
package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class HomeAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    HOME("home")
}
