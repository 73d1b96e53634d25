/*
 * Stateless successful-login event whose instances all compare equal and hash alike.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

internal class LoginSuccess: VerifyPhoneEvents() {
  override fun equals(other: Any?): Boolean {
    return other is LoginSuccess
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
