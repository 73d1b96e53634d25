/*
 * Names the one screen analytics event for the DGD instructions screen, through
 * AnalyticsScreenEvent.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class DGDInstructionsScreenAnalytics(override val value: String) : AnalyticsScreenEvent {
    DGDInstructionsScreen("dgd_instructions_screen")
}
