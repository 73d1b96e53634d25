/*
 * Lists the home screen's analytics event for a completed sign-up, keyed by its reported string.
 */
package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class HomeAnalyticsEvents(override val value: String) : AnalyticsEvent {
    COMPLETE_SIGN_UP("complete_sign_up"),
}
