/*
 * Screen state for a failed request: it keeps the exception, turns it into error assets once at
 * construction, and leaves acceptance enabled.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

data class ErrorState(
    val exception: GraphQLException,
    val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
) : TermsAndConditionsState() {

    override val canAcceptTerms: Boolean = true
    override val hasError: Boolean = true
    /**
     * Computed once when the state is built; equals compares this object by reference, so two
     * states match only when they share it.
     */
    override val errorAssets = errorAssetsParser.parseIOException(exception)

    // Two error states are considered equal when they resolve to the same error assets
    override fun equals(other: Any?): Boolean =
        other is ErrorState && other.errorAssets === errorAssets

    override fun hashCode(): Int = javaClass.hashCode()
}
