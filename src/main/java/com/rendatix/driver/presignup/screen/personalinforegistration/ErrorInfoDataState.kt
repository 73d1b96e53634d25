/*
 * Error state that sets hasError and turns the GraphQL exception into display assets once, when
 * the object is built.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ErrorInfoDataState(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : BasicInfoDataState() {
    override val hasError: Boolean = true
    /**
     * This is computed at construction, so later reads never call the parser again.
     */
    override val errorAssets: ErrorAssets? = errorAssetsParser.parseIOException(exception)
}
