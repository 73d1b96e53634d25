package com.rendatix.driverapp.ui.screen.home.emailvalidation

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

/**
 * Events
 *
 * Used to track a event.
 *
 */
enum class EmailAnalyticsEvents(override val value: String) : AnalyticsEvent {
    /**
     * The value string is the event name sent to analytics.
     */
    RESEND_EMAIL_VALIDATION("resend_email_validation");
}
