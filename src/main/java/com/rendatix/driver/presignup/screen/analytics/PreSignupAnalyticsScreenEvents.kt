/*
 * Lists the analytics screen names for the pre-signup activity and each of its fragments. Each
 * name carries the string that is reported.
 */
package com.rendatix.driver.presignup.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class PreSignupAnalyticsScreenEvents(override val value: String): AnalyticsScreenEvent {
    PRE_SIGNUP("pre_signup"),
    PRE_SIGNUP_PERSONAL_INFO("pre_signup_personal_info"),
    PRE_SIGNUP_REGISTER_PHONE("pre_signup_register_phone"),
    PRE_SIGNUP_VERIFY_PHONE("pre_signup_verify_phone"),
    PRE_SIGNUP_DGD("pre_signup_driver_get_driver")
}
