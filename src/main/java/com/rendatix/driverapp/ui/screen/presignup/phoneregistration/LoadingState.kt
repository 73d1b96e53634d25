/*
 * Phone registration state shown while the work is in progress.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

class LoadingState : RegisterPhoneState() {
    override val isLoading = true
}
