/*
 * Names the pre-signup user actions sent to analytics. Each constant carries the exact string that
 * is reported: a submit, account creation per vehicle type, and DGD success.
 */
package com.rendatix.driver.presignup.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

internal enum class PreSignupAnalyticsEvents(
    override val value: String
) : AnalyticsEvent {
    PRE_SIGNUP_PERSONAL_INFO_SUBMIT("pre_signup_personal_info_submit"),
    CREATE_ACCOUNT("create_account"),
    CREATE_ACCOUNT_MOTO("create_account_moto"),
    CREATE_ACCOUNT_CAR("create_account_car"),
    CREATE_ACCOUNT_VAN("create_account_van"),
    PRE_SIGNUP_DGD_SUCCESS("pre_signup_dgd_success")
}
