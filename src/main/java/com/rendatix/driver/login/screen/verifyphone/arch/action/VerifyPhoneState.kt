/*
 * Models screen state as three flags; each nested subclass overrides one, so no two flags are true
 * together.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

internal abstract class VerifyPhoneState {
  open val canSubmitCode: Boolean = false
  open val isLoading: Boolean = false
  open val isResendingCode: Boolean = false

  data class LoadingState(override val isLoading: Boolean = true) : VerifyPhoneState()
  data class ResendingCodeState(override val isResendingCode: Boolean = true) : VerifyPhoneState()
  /**
   * Submission stays off unless a caller passes true.
   */
  data class NormalState(override val canSubmitCode: Boolean = false): VerifyPhoneState()
}
