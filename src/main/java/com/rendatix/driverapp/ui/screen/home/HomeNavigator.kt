package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driver.base.util.DriverOperationStatus

/**
 * Navigation callbacks that HomeViewModel calls; HomeActivity implements them.
 */
interface HomeNavigator {
  fun openEmailValidation(email: String)
  fun openTermsAndConditions(firstName: String)
  fun openDriverOperationStatus(status: DriverOperationStatus?)
  fun openOldMapActivity()
  fun openCompletedPreSignUp(firstName: String)
}
