/*
 * Marker event for a successful login response of the SEND_CODE type.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

class LoginPhoneSuccess: LoginPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoginPhoneEvents
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }

}
