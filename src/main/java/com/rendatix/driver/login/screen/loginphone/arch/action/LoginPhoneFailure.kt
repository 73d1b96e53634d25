/*
 * Event carrying the error text from an unsuccessful login response.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

data class LoginPhoneFailure(val errors: String) : LoginPhoneEvents()
