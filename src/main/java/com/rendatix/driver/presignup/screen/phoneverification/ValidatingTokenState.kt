/*
 * Verification state marking token validation in progress; every instance equals every other.
 */
package com.rendatix.driver.presignup.screen.phoneverification

class ValidatingTokenState : VerifyPhoneState() {
    override val isValidating: Boolean = true

    override fun hashCode(): Int = javaClass.hashCode()
    override fun equals(other: Any?): Boolean = other is ValidatingTokenState
}
