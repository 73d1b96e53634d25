/*
 * Names three call-action analytics events; each constant exposes its snake_case event name as the
 * AnalyticsEvent value.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class CallAnalyticsEvents(override val value: String) : AnalyticsEvent {
    CALL_ACTION("call_action"),
    CALL_ACTION_FINAL_USER("call_action_final_user"),
    CALL_ACTION_RENDATIX("call_action_rendatix")
}
