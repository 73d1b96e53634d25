/*
 * Defines the only screen analytics event, which names the home screen.
 */
package com.rendatix.driverapp.analytics.home

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class HomeAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    HOME("home")
}
