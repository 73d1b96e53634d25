/*
 * A login event with no data; all instances are equal and share one hash code.
 */
package com.rendatix.driver.login.ui.loginphone

class LoginPhoneSuccess : LoginPhoneEvents() {
    override fun equals(other: Any?): Boolean = other is LoginPhoneSuccess
    override fun hashCode(): Int = javaClass.hashCode()
}
