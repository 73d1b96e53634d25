/*
 * Sealed base for one-off splash outcomes, subclassed by LoggedIn and LoggedOut.
 */
package com.rendatix.driverapp.ui.screen.splash

sealed class SplashEvents
