/*
 * Idle phone registration state, where submit stays disabled unless true is passed.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

data class NormalState(override val canSubmitPhone: Boolean = false) : RegisterPhoneState()
