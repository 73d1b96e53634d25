/*
 * Models the phone-verification screen as one of three states; each subclass overrides a single
 * flag, and every other flag keeps the false base value.
 */
package com.rendatix.driver.login.ui.verifyphone

sealed class VerifyPhoneState {

    open val isLoading = false
    open val isResendingCode = false
    open val canSubmitCode = false

    data class LoadingState(
        override val isLoading: Boolean = true
    ) : VerifyPhoneState()

    data class ResendingCodeState(
        override val isResendingCode: Boolean = true
    ) : VerifyPhoneState()

    data class NormalState(
        override val canSubmitCode: Boolean = false
    ) : VerifyPhoneState()
}
