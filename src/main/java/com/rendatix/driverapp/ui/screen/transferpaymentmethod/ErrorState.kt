/*
 * Error screen state that raises the error flag and turns a GraphQL exception into display assets
 * through the supplied parser.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

data class ErrorState(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser
) : TransferPaymentState()  {
    override val hasError: Boolean = true
    /**
     * Parsed once when the state is created, not on each read.
     */
    override val errorAssets: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
}
