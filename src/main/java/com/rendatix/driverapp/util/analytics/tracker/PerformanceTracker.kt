/*
 * Contract for one tracker: the runner calls track() on each implementation once per report
 * interval.
 */
package com.rendatix.driverapp.util.analytics.tracker

interface PerformanceTracker {
    fun track()
}
