/*
 * Verify-phone event with no data: any two instances are equal, and all share the class hash code.
 */
package com.rendatix.driver.login.ui.verifyphone

class ResendCodeSuccess : VerifyPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return other is ResendCodeSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
