/*
 * Defines the wait between tracking rounds: 10 × 60 × 1000 = 600,000 ms, or ten minutes.
 */
@file:JvmName("PerformanceTrackerRunnerKt")

package com.rendatix.driverapp.util.analytics

const val REPORT_INTERVAL = 10 * 60 * 1000L
