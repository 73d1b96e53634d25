/*
 * Lets the view model ask its view to open the next screen.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

interface RegisterPhoneNavigator {
    fun goToNextScreen()
}
