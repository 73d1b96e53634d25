/*
 * Resend-success event without data; all instances compare equal and share one hash.
 */
package com.rendatix.driver.presignup.screen.phoneverification

class ResendCodeSuccess : VerificationPhoneEvents {
    override fun hashCode(): Int = javaClass.hashCode()
    override fun equals(other: Any?): Boolean = other is ResendCodeSuccess
}
