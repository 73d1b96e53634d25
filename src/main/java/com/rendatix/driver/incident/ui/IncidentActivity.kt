package com.rendatix.driver.incident.ui

/**
 * A Long constant, so it fits where Long values are expected.
 */
const val PATTERN_STEP = 1000L
