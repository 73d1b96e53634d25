/*
 * Navigation callbacks the splash screen needs: home or welcome screen.
 */
package com.rendatix.driverapp.ui.screen.splash

interface SplashNavigator {

    fun openHomeScreen()

    fun openWelcomeScreen()

}
