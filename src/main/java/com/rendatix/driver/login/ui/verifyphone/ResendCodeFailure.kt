/*
 * Verify-phone event carrying an error string; as a data class, two instances are equal when their
 * strings match.
 */
package com.rendatix.driver.login.ui.verifyphone

data class ResendCodeFailure(val errors: String) : VerifyPhoneEvents()
