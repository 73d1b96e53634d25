/*
 * Screen state while acceptance is under way; all instances are equal and only isAcceptingTerms is
 * overridden to true.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

class AcceptingTermsState : TermsAndConditionsState() {
    override val isAcceptingTerms: Boolean = true

    override fun equals(other: Any?): Boolean = other is AcceptingTermsState

    override fun hashCode(): Int = isAcceptingTerms.hashCode()
}
