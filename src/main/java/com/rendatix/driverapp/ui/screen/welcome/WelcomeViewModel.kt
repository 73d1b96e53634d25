package com.rendatix.driverapp.ui.screen.welcome

import android.arch.lifecycle.ViewModel

/**
 * The navigator is supplied at construction; every action is passed straight through to it.
 */
open class WelcomeViewModel(private var navigator: WelcomeNavigator) : ViewModel() {
    fun openSigninScreen() {
        navigator.openSigninScreen()
    }

    fun openSignupScreen() {
        navigator.openSignupScreen()
    }
}
