/*
 * Splash state whose only override reports that loading is in progress.
 */
package com.rendatix.driverapp.ui.screen.splash

class LoadingState: SplashState() {

    override val isLoading: Boolean = true

}
