/*
 * Verify-phone event for a login call that threw an IOException. Its display assets are parsed
 * once, when the event is built. Equality compares only the exception messages, and hashCode
 * depends only on the class.
 */
package com.rendatix.driver.login.ui.verifyphone

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

data class LoginError(
    private val exception: IOException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : VerifyPhoneEvents() {

    /**
     * The parser is a constructor parameter with a default, so a different one can be passed in.
     */
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)

    override fun equals(other: Any?): Boolean {
        return other is LoginError && other.exception.message == exception.message
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
