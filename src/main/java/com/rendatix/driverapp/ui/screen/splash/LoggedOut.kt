/*
 * Splash event for a logged-out driver; equality and hash ignore associatedGoogle, comparing by
 * type only.
 */
package com.rendatix.driverapp.ui.screen.splash

class LoggedOut(val associatedGoogle: Boolean = false) : SplashEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoggedOut
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
