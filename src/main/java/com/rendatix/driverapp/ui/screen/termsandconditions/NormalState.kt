/*
 * Idle screen state whose only settable flag is canAcceptTerms, false by default.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

data class NormalState(
    override val canAcceptTerms: Boolean = false
) : TermsAndConditionsState()
