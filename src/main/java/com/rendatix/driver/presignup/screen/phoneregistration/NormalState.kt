/*
 * Default phone state; submitting stays blocked unless canSubmitPhone is passed true.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

data class NormalState(override val canSubmitPhone: Boolean = false) : RegisterPhoneState()
