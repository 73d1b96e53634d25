/*
 * Runs one repeating background job on the IO coroutine context. After each REPORT_INTERVAL wait,
 * the job calls track() on every tracker in list order. currentTrackingJob is shared by the start
 * and stop methods and shows whether a loop is running.
 */
package com.rendatix.driverapp.util.analytics

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driverapp.util.analytics.tracker.PerformanceTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PerformanceTrackerRunner(private val performanceTrackers: List<PerformanceTracker>) : CoroutineScope {

    private var currentTrackingJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.io

    fun startTracking() {
        // A second startTracking while a job exists does nothing, so only one loop runs until
        // stopTracking clears the field.
        if (currentTrackingJob != null) {
            return
        }

        currentTrackingJob = launch {
            // The first round runs only after the first delay, ten minutes after start, not at
            // once.
            repeat(Int.MAX_VALUE) {
                delay(REPORT_INTERVAL)
                performanceTrackers.forEach { it.track() }
            }
        }
    }

    fun stopTracking() {
        // This needs a prior startTracking. Without a running job, the !! throws a
        // NullPointerException.
        currentTrackingJob!!.cancel()
        currentTrackingJob = null
    }
}
