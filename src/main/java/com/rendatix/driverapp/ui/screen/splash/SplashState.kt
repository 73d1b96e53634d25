/*
 * Splash screen UI state; the base reports not loading, while LoadingState overrides isLoading to
 * return true.
 */
package com.rendatix.driverapp.ui.screen.splash

sealed class SplashState {

    private var isLoading = false

    open fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Instances are all equal, so hashCode uses the constant hash of true.
     */
    class LoadingState : SplashState() {
        private val isLoading = true

        override fun isLoading(): Boolean {
            return isLoading
        }

        override fun equals(other: Any?): Boolean {
            return other is LoadingState
        }

        override fun hashCode(): Int {
            return isLoading.hashCode()
        }
    }
}
