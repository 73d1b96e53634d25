/*
 * Accept-offer failure built from the mutation's GraphQL errors, which ErrorApiParser turns into
 * errors.
 */
package com.rendatix.driver.offer.screen.arch.action

import apollo.AcceptOfferMutation
import com.rendatix.driver.apolloqueries.ErrorApiParser

internal data class OfferAcceptedFailure(
    val graphQLErrors: List<AcceptOfferMutation.Error>
) : OfferSuccessEvents() {
    /**
     * Declared in the body, so data-class equals and hashCode cover only graphQLErrors.
     */
    val errors = ErrorApiParser(graphQLErrors).errors
}
