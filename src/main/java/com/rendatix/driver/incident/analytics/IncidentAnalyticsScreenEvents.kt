/*
 * As with the incident event enum, only the value string is exposed through AnalyticsScreenEvent,
 * so editing it changes the screen name reported.
 */
package com.rendatix.driver.incident.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

/**
 * Each value is the screen name sent with incident screen analytics events.
 */
enum class IncidentAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    INCIDENT_PHONE_DESCRIPTION("incident_phone_description"),
    INCIDENT_PHONE_RESOLUTION("incident_phone_resolution"),
    INCIDENT_RESPONSE_RESOLUTION("incident_response_resolution"),
    INCIDENT_WAIT_RESOLUTION("incident_wait_resolution")
}
