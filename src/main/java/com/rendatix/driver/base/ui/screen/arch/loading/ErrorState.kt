/*
 * Wraps a failed request as a loading state whose error assets are parsed once when it is built;
 * equality and hashing compare only those assets.
 */
package com.rendatix.driver.base.ui.screen.arch.loading

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

class ErrorState<T : LoadingContent>(
    exception: GraphQLException,
    errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : LoadingContentState<T>() {

    /**
     * Parsed eagerly, so the parser runs once for each instance, and its result decides equality.
     */
    val errorAssets: ErrorAssets = errorAssetsParser.parseIOException(exception)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorState<*>

        if (errorAssets != other.errorAssets) return false

        return true
    }

    override fun hashCode(): Int = errorAssets.hashCode()

}
