/*
 * Default verify-phone state, where only canSubmit can differ, defaulting to false.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

data class NormalState(override val canSubmit: Boolean = false) : VerifyPhoneState()
