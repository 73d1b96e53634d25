/*
 * Holds the intent extra key under which the email address travels.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation

const val INTENT_EXTRA_EMAIL = "email"
