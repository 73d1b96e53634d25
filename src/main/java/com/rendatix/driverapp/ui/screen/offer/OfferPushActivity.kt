package com.rendatix.driverapp.ui.screen.offer

/**
 * Milliseconds used in the offer vibration pattern.
 */
private const val CONST_NUMBER_PATTERN_TO_VIBRATE = 1000L
