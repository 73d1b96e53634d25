/*
 * Analytics event for a failed checkpoint send, carrying its event name string.
 */
package com.rendatix.driverapp.legacy.background

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class SendCheckpointAnalyticsEvents(override val value: String) : AnalyticsEvent {
    SEND_CHECKPOINT_FAILED("send_checkpoint_failed")
}
