/*
 * Names the camera screen for analytics, sent under the screen value "camera".
 */
package com.rendatix.driver.base.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class CameraAnalyticsScreenEvents(override val value: String): AnalyticsScreenEvent {
    CAMERA_SCREEN("camera")
}
