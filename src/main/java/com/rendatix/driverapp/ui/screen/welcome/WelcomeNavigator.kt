/*
 * Declares the two screen changes the welcome view model hands to its host.
 */
package com.rendatix.driverapp.ui.screen.welcome

interface WelcomeNavigator {
    fun openSigninScreen()
    fun openSignupScreen()
}
