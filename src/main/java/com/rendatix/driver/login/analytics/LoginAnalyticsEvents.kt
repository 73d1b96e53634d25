/*
 * Defines the login analytics events; each constant's value is the string exposed through
 * AnalyticsEvent.
 */
package com.rendatix.driver.login.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class LoginAnalyticsEvents(override val value: String): AnalyticsEvent {

    LOGIN_SUCCESS("login_success"),

    LOGIN_FAST_SUCCESS("login_fast_success"),

    LOGIN_RESEND_CODE("login_resend_code")
}
