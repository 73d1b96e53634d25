/*
 * Holds one home analytics event whose value is complete_sign_up, for completing sign-up.
 */
package com.rendatix.driverapp.analytics.home

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class HomeAnalyticsEvents(override val value: String) : AnalyticsEvent {
    COMPLETE_SIGN_UP("complete_sign_up")
}
