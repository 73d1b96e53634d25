/*
 * Defines the login flow screen identifiers; each value is the string exposed through
 * AnalyticsScreenEvent.
 */
package com.rendatix.driver.login.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class LoginAnalyticsScreenEvents(override val value: String): AnalyticsScreenEvent {

    LOGIN("login"),

    LOGIN_SOCIAL("login_social"),

    /**
     * The reported string says validation, not register.
     */
    LOGIN_REGISTER_PHONE("login_phone_validation"),

    LOGIN_VERIFY_PHONE("login_phone_verify")
}
