/*
 * Event that turns a GraphQL exception into error assets through the supplied parser.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

data class ShowExceptionError(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser
) : TransferPaymentEvents {
    /**
     * Computed once at construction; being an event rather than a TransferPaymentState, it sets no
     * error flag.
     */
    val errorAsset: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
}
