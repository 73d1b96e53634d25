/*
 * Turns a metrics collector into a series of deltas: each calculateDiff call takes a new snapshot,
 * returns its change from the previous snapshot, then keeps the new one as the baseline for the
 * next call.
 */
package com.rendatix.driverapp.util.analytics.tracker

import com.facebook.battery.metrics.core.SystemMetrics
import com.facebook.battery.metrics.core.SystemMetricsCollector
import com.rendatix.driverapp.util.analytics.createUpdatedMetric

open class FacebookCollectorWrapper<T : SystemMetrics<T>>(private val metricsCollector: SystemMetricsCollector<T>) {
    private var lastMetric: T? = null
    fun calculateDiff(): T? {
        val newMetric = metricsCollector.createUpdatedMetric()
        // Null on the first call, since there is no earlier snapshot to compare against.
        val diff = lastMetric?.let { newMetric.diff(it) }
        lastMetric = newMetric
        return diff
    }
}
