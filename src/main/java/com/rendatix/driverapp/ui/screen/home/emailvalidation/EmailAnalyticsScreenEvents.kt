package com.rendatix.driverapp.ui.screen.home.emailvalidation

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

/**
 * Screen Events names
 *
 * Used to track a screen openings as events.
 *
 */
enum class EmailAnalyticsScreenEvents (override val value: String) : AnalyticsScreenEvent {
    /**
     * Each value string is the screen name reported when that screen opens.
     */
    EMAIL_VALIDATION("email_validation"),
    RESEND_EMAIL_VALIDATION("resend_email_validation"),
    RESEND_EMAIL_SUCCESS("resend_email_success");
}
