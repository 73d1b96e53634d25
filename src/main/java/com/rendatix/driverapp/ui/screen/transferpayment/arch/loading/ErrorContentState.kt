/*
 * Content state for a failed transfer-payment load, carrying error assets built from the GraphQL
 * exception.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ErrorContentState(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : TransferPaymentContentState() {

    override val hasError: Boolean = true

    /**
     * Computed once at construction; the parser is a constructor parameter so a caller can supply
     * a different one.
     */
    override val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
