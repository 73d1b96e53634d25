/*
 * Carries a failed terms acceptance as an event, holding the errors parsed from the mutation's
 * error list.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import apollo.termsandconditions.TermsAndConditionsAcceptMutation
import com.rendatix.driver.apolloqueries.ErrorApiParser

data class AcceptTermsFailure(
    private val errors: List<TermsAndConditionsAcceptMutation.Error>?
) : TermsAndConditionsAcceptEvents {

    val error = ErrorApiParser(errors).errors

    /**
     * Equality compares only the parsed errors, not the raw mutation errors.
     */
    override fun equals(other: Any?): Boolean =
        other is AcceptTermsFailure && other.error == error

    override fun hashCode(): Int = javaClass.hashCode()
}
