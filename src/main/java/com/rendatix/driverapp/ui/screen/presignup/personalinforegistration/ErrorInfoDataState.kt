/*
 * Error state that sets hasError and builds its error assets from the GraphQL exception. Being a
 * data class, its equality comes from the exception and the parser.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

data class ErrorInfoDataState(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser
) : BasicInfoDataState() {


  override val hasError: Boolean = true
  /**
   * Parsed once, when the state is constructed, rather than on each read.
   */
  override val errorAssets: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
}
