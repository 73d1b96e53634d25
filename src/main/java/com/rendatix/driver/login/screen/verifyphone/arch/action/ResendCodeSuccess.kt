/*
 * Stateless event for a resent code; every instance equals any other and hashes the same.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

internal class ResendCodeSuccess: VerifyPhoneEvents() {
  override fun equals(other: Any?): Boolean {
    return other is ResendCodeSuccess
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
