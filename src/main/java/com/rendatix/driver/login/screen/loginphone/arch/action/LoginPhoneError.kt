/*
 * Event for a login request that failed with an IOException; it turns the exception into
 * ErrorAssets for the screen to show.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

import java.io.IOException

data class LoginPhoneError(private val exception: IOException,
                           private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()) : LoginPhoneEvents() {

    /**
     * Parsed in the initializer, so each instance works out its assets once, using the default
     * ErrorAssetsParser unless another is passed in.
     */
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
