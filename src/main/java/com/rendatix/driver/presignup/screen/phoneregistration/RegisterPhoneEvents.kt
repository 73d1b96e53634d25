/*
 * One-off phone-screen events: a validation failure with parsed error assets, or a cached phone
 * number to restore.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

sealed class RegisterPhoneEvents {
    data class ShowValidateError(
        private val exception: GraphQLException,
        private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
    ) : RegisterPhoneEvents() {
        /**
         * Parsed once at construction from the GraphQL exception.
         */
        val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)
    }

    data class RestoreFromCache(val phoneNumber: String) : RegisterPhoneEvents()
}
