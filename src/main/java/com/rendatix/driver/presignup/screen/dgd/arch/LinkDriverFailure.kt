/*
 * Failure event for the link step, which flattens its GraphQL errors, possibly null, into one
 * string when it is built.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

import apollo.dgd.DriverReferralMutation

import com.rendatix.driver.apolloqueries.ErrorApiParser

data class LinkDriverFailure(
    val graphQLErrors: List<DriverReferralMutation.Error>?
) : DriverGetDriverEvents() {
    val errors: String = ErrorApiParser(graphQLErrors).errors
}
