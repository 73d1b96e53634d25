/*
 * Error event for a GraphQLException: on construction the exception is passed as an IOException to
 * ErrorAssetsParser, and the resulting display assets are kept as errorAsset.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

import java.io.IOException

data class ShowExceptionError(private val exception: GraphQLException,
                              private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()) : VerificationPhoneEvents {
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception as IOException)
}
