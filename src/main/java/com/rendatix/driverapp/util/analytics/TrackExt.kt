/*
 * Wraps Firebase Performance traces in a start/stop helper and reads a fresh battery-metrics
 * snapshot from a collector.
 */
package com.rendatix.driverapp.util.analytics

import com.facebook.battery.metrics.core.SystemMetrics
import com.facebook.battery.metrics.core.SystemMetricsCollector
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Creates the trace, starts it, passes it to block, then stops it after block returns, so anything
 * block records falls within the timed span.
 */
fun FirebasePerformance.track(traceName: String, block: (Trace) -> Unit) {
    this.newTrace(traceName)
        .apply {
            start()
        }
        .also {
            block(it)
        }
        .apply {
            stop()
        }
}

fun Trace.putAttribute(key: String, value: Boolean) {
    putAttribute(key, value.toString())
}

fun <T : SystemMetrics<*>> SystemMetricsCollector<T>.createUpdatedMetric(): T {
    // Fills the newly created metrics object with the collector's current values.
    return createMetrics().also { this.getSnapshot(it) }
}
