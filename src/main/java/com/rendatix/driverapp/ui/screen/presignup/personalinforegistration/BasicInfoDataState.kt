/*
 * Base for the states of the cities-and-vehicles load. Each subclass overrides only the flags or
 * data it carries and keeps these defaults for the rest.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import com.rendatix.driverapp.ui.screen.ErrorAssets

abstract class BasicInfoDataState {
  open val isLoading: Boolean = false

  open val hasError: Boolean = false

  open val cities: Array<String>? = null

  open val vehicles: Array<String>? = null

  open val errorAssets: ErrorAssets? = null
}
