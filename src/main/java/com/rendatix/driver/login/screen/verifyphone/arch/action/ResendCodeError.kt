/*
 * Wraps an I/O failure from resending the code as a screen event with parsed error assets.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

internal data class ResendCodeError(
  private val exception: IOException,
  private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()): VerifyPhoneEvents() {

  /**
   * Set once on construction; data-class equality ignores it.
   */
  val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception = exception)
}
