/*
 * Callback contract that lets the resend-email step hand off to whatever screen follows.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

interface ResendEmailNavigator {
    fun goToNextScreen()
}
