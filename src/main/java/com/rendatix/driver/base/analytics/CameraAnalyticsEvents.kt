/*
 * Names the camera screen's retake-picture and confirm-picture actions, each with the string sent
 * as its analytics event value.
 */
package com.rendatix.driver.base.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class CameraAnalyticsEvents(override val value: String): AnalyticsEvent {
    CAMERA_RETAKE_PICTURE_ACTION("camera_retake_picture_action"),
    CAMERA_CONFIRM_PICTURE_ACTION("camera_confirm_picture_action")
}
