/*
 * Shared bundle keys and a pager position for the onboarding category screens.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category

const val INTENT_EXTRA_DRIVER_NAME = "driver-name"
const val INTENT_EXTRA_CATEGORY = "category"
const val FRAGMENT_PRIME_POSITION = 0
