/*
 * Lists check-in analytics events, each exposing a snake_case name as its AnalyticsEvent value.
 * They cover sending with or without internet, availability, and blocks caused by distance, GPS
 * off, back-to-point and an open incident.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class CheckInAnalyticsEvents(override val value: String) : AnalyticsEvent {
    CHECK_IN_SEND_WITHOUT_INTERNET("check_in_send_without_internet"),
    CHECK_IN_SEND_WITH_INTERNET("check_in_send_with_internet"),
    CHECK_IN_AVAILABLE("check_in_available"),
    CHECK_IN_BLOCKED_BY_DISTANCE("check_in_blocked_by_distance"),
    CHECK_IN_BLOCKED_BY_GPS_OFF("check_in_blocked_by_gps_off"),
    CHECK_IN_BLOCKED_BACK_TO_POINT("check_in_blocked_back_to_point"),
    CHECK_IN_BLOCKED_OPEN_INCIDENT("check_in_blocked_open_incident"),
    /**
     * The NEW_ and OLD_ variants repeat the back-to-point and open-incident blocks under separate
     * event names.
     */
    NEW_CHECK_IN_BLOCKED_BACK_TO_POINT("new_check_in_blocked_back_to_point"),
    NEW_CHECK_IN_BLOCKED_OPEN_INCIDENT("new_check_in_blocked_open_incident"),
    OLD_CHECK_IN_BLOCKED_BACK_TO_POINT("old_check_in_blocked_back_to_point"),
    OLD_CHECK_IN_BLOCKED_OPEN_INCIDENT("old_check_in_blocked_open_incident")
}
