/*
 * Lets the view model trigger moving past this step.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

interface PreSignUpPersonalInfoNavigator {

    fun goToNextScreen()

}
