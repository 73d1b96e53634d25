package com.rendatix.driverapp.features.selfservice.ui

/**
 * Vibration length in milliseconds.
 */
private const val VIBRATION_TIME = 100L
/**
 * 30 * 1000 = 30,000 ms, i.e. thirty seconds.
 */
private const val TIME_TO_EXPIRE: Long = 30 * 1000
