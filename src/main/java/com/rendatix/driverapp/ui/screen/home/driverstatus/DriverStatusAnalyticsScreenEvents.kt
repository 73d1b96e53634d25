/*
 * Screen names reported to analytics for the driver status screens; each constant carries the
 * string sent as its value.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class DriverStatusAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {

    DRIVER_STATUS_ON_QUEUE("status_on_queue"),
    DRIVER_STATUS_INCONSISTENT("status_inconsistent"),
    DRIVER_STATUS_PRE_SIGNUP_COMPLETED("status_pre_signup_completed"),
    DRIVER_STATUS_EMAIL_NOT_VALIDATED("status_email_not_validated");
}
