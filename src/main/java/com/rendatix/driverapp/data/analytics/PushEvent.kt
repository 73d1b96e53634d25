/*
 * Analytics events for push token lifecycle changes and invalid push messages, each mapped to the
 * fixed string sent as its event value.
 */
package com.rendatix.driverapp.data.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class PushEvent(override val value: String): AnalyticsEvent {
    INVALID_MESSAGE("fcm_invalid_message"),
    TOKEN_CREATED("fcm_token_created"),
    TOKEN_DELETED("fcm_token_deleted"),
    TOKEN_UPDATED("fcm_token_updated")
}
