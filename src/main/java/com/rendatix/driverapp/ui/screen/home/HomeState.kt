package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driver.base.ui.screen.ErrorAssets

/**
 * Default home state: not loading, no error, no error assets. Subclasses override these.
 */
abstract class HomeState {
  open val loadedOrder: Boolean = false
  open val errorAssets: ErrorAssets? = null
  open val hasError: Boolean = false
  open fun isLoading() = false
}
