/*
 * Marker event for a login response of the LOGIN type; it carries no data.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

class LoginFastSuccess: LoginPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoginPhoneEvents
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }

}
