/*
 * Phone state during a request; it overrides just the loading flag.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

class LoadingState : RegisterPhoneState() {
    override val isLoading: Boolean = true
}
