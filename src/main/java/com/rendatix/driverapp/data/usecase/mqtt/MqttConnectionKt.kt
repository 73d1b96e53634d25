/*
 * Holds the MQTT keep-alive in seconds and the offline buffer's message count.
 */
package com.rendatix.driverapp.data.usecase.mqtt

internal const val KEEP_ALIVE_INTERVAL = 30

internal const val BUFFER_SIZE_OF_MESSAGES = 3000
