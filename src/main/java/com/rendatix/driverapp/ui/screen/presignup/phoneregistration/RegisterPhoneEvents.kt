/*
 * Lists the one-off events of the phone registration screen: a validation failure with parsed
 * error assets, or a cached phone number to restore.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

sealed class RegisterPhoneEvents {
    data class ShowValidateError(private val exception: GraphQLException, private val errorAssetsParser: ErrorAssetsParser) : RegisterPhoneEvents() {
        /**
         * Parsed once in the constructor, so the parser runs when the event is created, not when
         * errorAsset is read.
         */
        val errorAsset: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
    }
    data class RestoreFromCache(val phoneNumber: String): RegisterPhoneEvents()
}
