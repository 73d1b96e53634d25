/*
 * Idle state; submission stays disabled unless canSubmitEmail is passed true.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

internal data class NormalState(override val canSubmitEmail: Boolean = false) : ResendEmailState()
