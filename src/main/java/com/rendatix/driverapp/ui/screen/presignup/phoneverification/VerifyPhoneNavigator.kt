/*
 * Navigation targets the ViewModel picks between after a driver is created.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

interface VerifyPhoneNavigator {

    fun openHomeScreen()

    fun openOldMainScreen()
}
