/*
 * Event wrapping an IOException, with error assets parsed once at construction. Two errors are
 * equal when their exception messages match, and all share one class hash, which keeps hashing
 * consistent with that equality.
 */
package com.rendatix.driver.login.ui.loginphone

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

data class LoginPhoneError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
): LoginPhoneEvents() {
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)

    override fun equals(other: Any?): Boolean {
        return other is LoginPhoneError
                && other.exception.message == this.exception.message
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
