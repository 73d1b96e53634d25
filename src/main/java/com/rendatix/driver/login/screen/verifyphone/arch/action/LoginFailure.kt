/*
 * Screen event for a failed login, carrying its errors as one string.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

internal data class LoginFailure(val errors: String): VerifyPhoneEvents()
