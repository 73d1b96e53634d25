/*
 * Names the Intent extra key that carries a driver status value.
 */
package com.rendatix.driverapp.ui.screen.home

const val INTENT_EXTRA_DRIVER_STATUS = "driver-status"
