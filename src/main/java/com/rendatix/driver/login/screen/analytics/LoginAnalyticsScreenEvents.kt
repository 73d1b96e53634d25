/*
 * Analytics screen names for the login activity and its phone-entry and phone-verification
 * screens.
 */
package com.rendatix.driver.login.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class LoginAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
  LOGIN("login"),
  LOGIN_REGISTER_PHONE("login_phone_validation"),
  LOGIN_VERIFY_PHONE("login_phone_verify")
}
