/*
 * Screen state while the terms are fetched; all instances are equal and only isLoadingTerms is
 * overridden to true.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

class LoadingTermsState : TermsAndConditionsState() {
    override val isLoadingTerms: Boolean = true

    override fun equals(other: Any?): Boolean = other is LoadingTermsState

    override fun hashCode(): Int = isLoadingTerms.hashCode()
}
