/*
 * Event carrying an error string. Equality and the hash code both depend only on that string, so
 * equal failures hash alike.
 */
package com.rendatix.driver.login.ui.loginphone

data class LoginPhoneFailure(val errors: String): LoginPhoneEvents() {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is LoginPhoneFailure && this.errors == other.errors
        }
    }

    override fun hashCode(): Int {
        return this.errors.hashCode()
    }
}
