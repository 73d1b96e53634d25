/*
 * Event wrapping a GraphQL exception; the given parser turns it into ErrorAssets once, at
 * construction, and the fragment shows those assets in an error dialog.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

data class ShowExceptionError(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser
) : VerificationPhoneEvents {
    val errorAsset: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
}
