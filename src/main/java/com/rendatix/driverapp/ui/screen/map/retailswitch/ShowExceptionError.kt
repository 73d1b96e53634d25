/*
 * Error event carrying a GraphQLException; its ErrorAssets are parsed once, when the event is
 * built, by the given or a default ErrorAssetsParser.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import java.io.IOException

data class ShowExceptionError(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : RetailSwitchEvent() {
    val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception as IOException)
}
