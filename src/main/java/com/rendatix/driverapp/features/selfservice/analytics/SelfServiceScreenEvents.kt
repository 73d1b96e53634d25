/*
 * Names the self-service screens for analytics, one constant per screen.
 */
package com.rendatix.driverapp.features.selfservice.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

/**
 * Each constant's value is the string reported as that screen's name.
 */
enum class SelfServiceScreenEvents(override val value: String) :
    AnalyticsScreenEvent {
    SELF_SERVICE_SCREEN("self_service_screen"),
    CAMERA_SCREEN_FRAGMENT("self_service_camera_screen")
}
