/*
 * Event with no data, where every instance equals every other and all share one class-based hash
 * code.
 */
package com.rendatix.driver.login.ui.loginphone

class LoginFastSuccess : LoginPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LoginFastSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
