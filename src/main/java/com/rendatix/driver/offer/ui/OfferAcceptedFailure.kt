/*
 * Holds the GraphQL errors from an accept-offer mutation and parses them into errors when built.
 */
package com.rendatix.driver.offer.ui

import apollo.AcceptOfferMutation
import com.rendatix.driver.apolloqueries.ErrorApiParser

data class OfferAcceptedFailure(
    val graphQLErrors: List<AcceptOfferMutation.Error>
) : OfferSuccessEvents() {

    val errors = ErrorApiParser(graphQLErrors).getErrors()
}
