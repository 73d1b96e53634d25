/*
 * SendInfoState variant for info being checked; only isChecking is overridden, set to true.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

class LoadingState : SendInfoState() {

  override val isChecking: Boolean = true
}
