/*
 * Lists analytics events for driver activation and for joining the queue, each with a snake_case
 * value.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class PushAnalyticsEvents(override val value: String) : AnalyticsEvent {
    DRIVER_WAS_ACTIVATED("driver_was_activated"),
    DRIVER_WENT_ON_QUEUE("driver_went_on_queue"),
    /**
     * These are per-vehicle forms of the queue event for motorcycle, car and van.
     */
    DRIVER_WENT_ON_QUEUE_MOTORCYCLE("driver_went_on_queue_motorcycle"),
    DRIVER_WENT_ON_QUEUE_CAR("driver_went_on_queue_car"),
    DRIVER_WENT_ON_QUEUE_VAN("driver_went_on_queue_van")
}
