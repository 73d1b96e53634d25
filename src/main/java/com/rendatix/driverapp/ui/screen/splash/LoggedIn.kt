/*
 * Splash event for a logged-in driver; all instances compare equal by type.
 */
package com.rendatix.driverapp.ui.screen.splash

class LoggedIn : SplashEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoggedIn
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
