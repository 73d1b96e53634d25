package com.rendatix.driverapp.ui.screen.welcome

import android.arch.lifecycle.ViewModel

/**
 * The navigator is supplied at construction, and replaced by each new screen that takes this
 * retained view model; every action is passed straight through to it.
 */
open class WelcomeViewModel(var navigator: WelcomeNavigator) : ViewModel() {
    fun openSigninScreen() {
        navigator.openSigninScreen()
    }

    fun openSignupScreen() {
        navigator.openSignupScreen()
    }
}
