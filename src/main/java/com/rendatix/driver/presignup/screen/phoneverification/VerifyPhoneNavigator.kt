/*
 * Screen transitions the view model can request; the fragment implements them.
 */
package com.rendatix.driver.presignup.screen.phoneverification

interface VerifyPhoneNavigator {
    fun openHomeScreen()
    fun openDriverGetDriver()
}
