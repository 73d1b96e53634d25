/*
 * Verification state flagging an ongoing resend; all instances compare equal and hash alike.
 */
package com.rendatix.driver.presignup.screen.phoneverification

class ResendingCodeState : VerifyPhoneState() {
    override val isResending: Boolean = true

    override fun hashCode(): Int = javaClass.hashCode()
    override fun equals(other: Any?): Boolean = other is ResendingCodeState
}
