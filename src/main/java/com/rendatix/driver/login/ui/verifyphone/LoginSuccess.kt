/*
 * Verify-phone event with no data: any two instances are equal, and all share the class hash code.
 */
package com.rendatix.driver.login.ui.verifyphone

class LoginSuccess : VerifyPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoginSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
