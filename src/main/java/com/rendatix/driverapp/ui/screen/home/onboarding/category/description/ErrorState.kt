/*
 * Error state of the category description screen: it sets hasError and builds its error assets
 * from the GraphQL exception once, at construction, while data-class equality compares only the
 * exception and parser.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ErrorState(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : CategoryDescriptionState() {
    override val hasError = true

    override val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)
}
