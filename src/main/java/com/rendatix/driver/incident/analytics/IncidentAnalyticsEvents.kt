/*
 * Each value is the constant's name in lower case, and the value, not the name, is what
 * AnalyticsEvent exposes, so renaming a constant keeps the event name while editing a value
 * changes it.
 */
package com.rendatix.driver.incident.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

/**
 * Each value is the event name sent to analytics for incident actions.
 */
enum class IncidentAnalyticsEvents(override val value: String) : AnalyticsEvent {
    CANCEL_INCIDENT_OPENING("cancel_incident_opening"),
    CONFIRM_INCIDENT_OPENING("confirm_incident_opening"),
    INCIDENT_BY_PHONE_CALL_ACTION("incident_by_phone_call_action"),
    INCIDENT_RESOLVED_BY_REPORTER("incident_resolved_by_reporter"),
    INCIDENT_UPDATE_BY_NOTIFICATION("incident_update_by_notification"),
    INCIDENT_UPDATE_BY_POLLING("incident_update_by_polling"),
    OPEN_INCIDENT_BTN_CLICK("open_incident_btn_click"),
    OPEN_INCIDENT_PRO_BTN_CLICK("open_incident_pro_btn_click"),
    SELECTED_INCIDENT_ROOT_CAUSE("selected_incident_root_cause"),
    SELF_RESOLUTION_BTN_CLICK("self_resolution_btn_click"),
    SEND_DRIVER_INCIDENT_MESSAGE("send_driver_incident_message")
}
