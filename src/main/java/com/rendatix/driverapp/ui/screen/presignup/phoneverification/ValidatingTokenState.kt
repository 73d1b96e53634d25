/*
 * State used while the entered token is validated, so isValidating is true.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

class ValidatingTokenState() : VerifyPhoneState() {
    override val isValidating = true
}
