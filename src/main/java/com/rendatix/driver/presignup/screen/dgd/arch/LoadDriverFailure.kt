/*
 * Failure event for the load step, which flattens its GraphQL errors, possibly null, into one
 * string when it is built.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

import apollo.dgd.DriverAvailableForReferralQuery

import com.rendatix.driver.apolloqueries.ErrorApiParser

data class LoadDriverFailure(
    private val graphQLErrors: List<DriverAvailableForReferralQuery.Error>?
) : DriverGetDriverEvents() {
    val errors: String = ErrorApiParser(graphQLErrors).errors
}
