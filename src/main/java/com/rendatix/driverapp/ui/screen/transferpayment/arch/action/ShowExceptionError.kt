/*
 * Event sent when the change request throws a GraphQLException. The exception is turned into
 * ErrorAssets once, when the event is built, and the error dialog reads those assets.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ShowExceptionError(private val exception: GraphQLException,
                              private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()) :
    TransferPaymentEvents() {
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
