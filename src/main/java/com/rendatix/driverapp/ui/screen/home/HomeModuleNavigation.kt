package com.rendatix.driverapp.ui.screen.home

import android.content.Context
import android.content.Intent

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation

/**
 * Builds the launch intent for HomeActivity and ignores the optional argument.
 */
class HomeModuleNavigation(private val context: Context) : ModuleNavigation(context) {
  override fun createIntent(optional: String?): Intent {
    return Intent(context, HomeActivity::class.java)
  }
}
