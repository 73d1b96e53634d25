/*
 * Analytics events for login success, fast success and code resends, each reporting its string
 * value.
 */
package com.rendatix.driver.login.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class LoginAnalyticsEvents(override val value: String) : AnalyticsEvent {
  LOGIN_SUCCESS("login_success"),
  LOGIN_FAST_SUCCESS("login_fast_success"),
  LOGIN_RESEND_CODE("login_resend_code")
}
