/*
 * Screen state: either loading, or normal with a flag that says whether the phone can be
 * submitted.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

sealed class LoginPhoneState {

    /**
     * Each subclass overrides only one flag, so the other keeps false and LoadingState never
     * allows submitting.
     */
    open val isLoading: Boolean = false
    open val canSubmitPhone: Boolean = false

    data class LoadingState(override val isLoading: Boolean = true) : LoginPhoneState()
    data class NormalState(override val canSubmitPhone: Boolean = false) : LoginPhoneState()
}
