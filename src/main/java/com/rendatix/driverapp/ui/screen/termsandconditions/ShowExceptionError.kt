/*
 * Event raised when accepting terms throws, carrying error assets parsed once from the exception
 * at construction.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ShowExceptionError(
    private val exception: GraphQLException,
    private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : TermsAndConditionsAcceptEvents {

    /**
     * Equality compares this object by reference, so two events match only when they share it.
     */
    val errorAsset = errorAssetsParser.parseIOException(exception)

    override fun equals(other: Any?): Boolean =
        other is ShowExceptionError && other.errorAsset === errorAsset

    override fun hashCode(): Int = javaClass.hashCode()
}
