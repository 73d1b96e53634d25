/*
 * Implemented by the fragment; the module sets it as the view model's navigator.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

interface PreSignUpPersonalInfoNavigator {
    fun goToNextScreen()
}
