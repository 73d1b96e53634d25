/*
 * Sets the location request rate in milliseconds (10 s) and the minimum movement in meters.
 */
package com.rendatix.driverapp.data.usecase.mqtt

internal const val UPDATE_INTERVAL_IN_MILLLIS = 10000L

internal const val HALF_METER = 0.5F
