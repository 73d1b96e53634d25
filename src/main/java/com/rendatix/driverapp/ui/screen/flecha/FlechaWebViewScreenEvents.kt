/*
 * Names the Flecha WebView screen for analytics with value flecha_webview.
 */
package com.rendatix.driverapp.ui.screen.flecha

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class FlechaWebViewScreenEvents(override val value: String) : AnalyticsScreenEvent {

    FLECHA_WEBVIEW("flecha_webview")

}
