/*
 * Verification-screen idle state whose submit permission defaults to false.
 */
package com.rendatix.driver.presignup.screen.phoneverification

data class NormalState(override val canSubmit: Boolean = false) : VerifyPhoneState()
