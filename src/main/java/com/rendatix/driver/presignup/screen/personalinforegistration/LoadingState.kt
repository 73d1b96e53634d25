/*
 * Send-step state that only sets isChecking and keeps every other inherited value.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

class LoadingState : SendInfoState() {
    override val isChecking: Boolean = true
}
