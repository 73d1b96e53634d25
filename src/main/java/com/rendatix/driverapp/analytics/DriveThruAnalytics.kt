/*
 * Defines one AnalyticsScreenEvent whose value names the QR code screen.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class DriveThruAnalytics(override val value: String) : AnalyticsScreenEvent {
    QRCodeScreen("qrcode_screen")
}
