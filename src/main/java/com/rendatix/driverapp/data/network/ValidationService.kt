/*
 * Sends an email verification request as an Apollo GraphQL mutation through the injected
 * ApolloWrapper and returns its data as non-null.
 */
package com.rendatix.driverapp.data.network

import apollo.RequestEmailVerificationMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

/**
 * Service responsible to handle drive validations operations
 */
@DebugOpenClass
class ValidationService @Inject constructor(private val apolloWrapper: ApolloWrapper) {

    @Throws(GraphQLException::class)
    suspend fun requestEmailValidation(email: String?):
        RequestEmailVerificationMutation.Data {
        val mutation = RequestEmailVerificationMutation.builder().email(email).build()
        // A null response surfaces as a NullPointerException from !!, separate from any
        // GraphQLException the wrapper throws.
        return apolloWrapper.mutation(mutation)!!
    }
}
