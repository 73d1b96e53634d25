/*
 * Lets the view model move on to the next screen.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

interface RegisterPhoneNavigator {

    fun goToNextScreen()
}
