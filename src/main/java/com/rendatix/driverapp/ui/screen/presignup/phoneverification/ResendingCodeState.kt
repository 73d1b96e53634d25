/*
 * State used while a code resend is running, so isResending is true.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

class ResendingCodeState() : VerifyPhoneState() {
    override val isResending = true
}
