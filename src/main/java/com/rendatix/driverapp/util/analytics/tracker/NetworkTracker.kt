/*
 * Reports the network traffic recorded between calls to track as one Firebase Performance trace
 * per call. The wrapper supplies the byte counts accumulated since the previous call. Each trace
 * is tagged with the driver ID and position-reporting settings read from UserPref at send time.
 * Nothing is sent on the first call, because that call only records a baseline.
 */
package com.rendatix.driverapp.util.analytics.tracker

import android.content.Context
import com.facebook.battery.metrics.network.NetworkMetrics
import com.google.firebase.perf.FirebasePerformance
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.util.analytics.putAttribute
import com.rendatix.driverapp.util.analytics.track
import timber.log.Timber

class NetworkTracker(
    private val facebookCollectorWrapper: FacebookCollectorWrapper<NetworkMetrics>,
    private val firebasePerformance: FirebasePerformance,
    private val  context: Context) : PerformanceTracker
{


    companion object {
        const val TRACE_NAME = "Real Network"
        const val METRIC_MOBILE_BYTE_TX_NAME = "mobileBytesTx"
        const val METRIC_MOBILE_BYTE_RX_NAME = "mobileBytesRx"
        const val METRIC_WIFI_BYTE_TX_NAME = "wifiBytesTx"
        const val METRIC_WIFI_BYTE_RX_NAME = "wifiBytesRx"
        const val METRIC_TOTAL_BYTE_TX_NAME = "totalBytesTx"
        const val METRIC_TOTAL_BYTE_RX_NAME = "totalBytesRx"
        const val ATTRIBUTE_MQTT_ENABLE = "mqtt_enable"
        const val ATTRIBUTE_DRIVER_ID = "driver_id"
        const val ATTRIBUTE_IS_AVAILABLE = "is_available"
        const val ATTRIBUTE_IS_REST_ENABLE = "is_rest_enable"
    }

    override fun track() {
        val networkMetric = facebookCollectorWrapper.calculateDiff()
        // Skips sending when calculateDiff returns null.
        networkMetric?.let { sendToFirebase(it) }
    }

    private fun sendToFirebase(networkMetric: NetworkMetrics) {
        firebasePerformance.track(TRACE_NAME) { trace ->
            Timber.d("Network Metric $trace@sendToFirebase")
            trace.run {
                putAttribute(ATTRIBUTE_DRIVER_ID, UserPref.getId(context))
                // These boolean values go through the putAttribute extension, which stores them as
                // the strings "true" or "false".
                putAttribute(ATTRIBUTE_MQTT_ENABLE, UserPref.isMqttPositionEnabled(context))
                putAttribute(ATTRIBUTE_IS_AVAILABLE, UserPref.isAvailable(context))
                // Negated so that the attribute is true when REST position updates are enabled.
                putAttribute(ATTRIBUTE_IS_REST_ENABLE, !UserPref.isRestPositionDisabled(context))
                putMetric(METRIC_MOBILE_BYTE_TX_NAME, networkMetric.mobileBytesTx)
                putMetric(METRIC_MOBILE_BYTE_RX_NAME, networkMetric.mobileBytesRx)
                putMetric(METRIC_WIFI_BYTE_TX_NAME, networkMetric.wifiBytesTx)
                putMetric(METRIC_WIFI_BYTE_RX_NAME, networkMetric.wifiBytesRx)
                // Totals add mobile and Wi-Fi bytes: for example, 1,200 mobile plus 800 Wi-Fi
                // bytes sent gives a totalBytesTx of 2,000.
                putMetric(METRIC_TOTAL_BYTE_TX_NAME, networkMetric.mobileBytesTx + networkMetric.wifiBytesTx)
                putMetric(METRIC_TOTAL_BYTE_RX_NAME, networkMetric.mobileBytesRx + networkMetric.wifiBytesRx)
            }
        }
    }

}
