/*
 * UI state of the phone screen: NormalState sets whether submit is allowed, and LoadingState marks
 * a request in progress.
 */
package com.rendatix.driver.login.ui.loginphone

sealed class LoginPhoneState {
    open val canSubmitPhone: Boolean = false
    open val isLoading: Boolean = false

    data class NormalState(
        override val canSubmitPhone: Boolean = false
    ) : LoginPhoneState()

    data class LoadingState(
        override val isLoading: Boolean = true
    ) : LoginPhoneState()
}
