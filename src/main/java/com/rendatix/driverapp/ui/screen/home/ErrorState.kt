package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

import java.io.IOException

/**
 * Home state for a failed request that always reports an error and turns the IOException into
 * display assets once, when the state is built.
 */
data class ErrorState(
  private val exception: IOException,
  private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : HomeState() {
  override val hasError: Boolean
    get() = true
  override val errorAssets: ErrorAssets? = errorAssetsParser.parseIOException(exception)
}
