/*
 * State for the city and vehicle fetch in progress; it differs from the base only in isLoading.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

class LoadingInfoDataState : BasicInfoDataState() {
  override val isLoading: Boolean = true
}
