/*
 * Sends referral-code operations over GraphQL through the injected ApolloWrapper: a query about a
 * driver available for referral, and a mutation that links the referral. Both are suspend
 * functions and let GraphQLException reach the caller.
 */
package com.rendatix.driver.presignup.data.network

import apollo.dgd.DriverAvailableForReferralQuery
import apollo.dgd.DriverReferralMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

@DebugOpenClass
class PreSignUpDGDClient @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) {

    /**
     * Builds the query from the referral code alone and returns the wrapper's Data result
     * unchanged.
     */
    @Throws(GraphQLException::class)
    suspend fun requestIndicatedDriver(referralCode: String): DriverAvailableForReferralQuery.Data {
        val query = DriverAvailableForReferralQuery.builder().referralCode(referralCode).build()
        return apolloWrapper.query(query)
    }

    @Throws(GraphQLException::class)
    suspend fun linkIndicatedDriver(referralCode: String): DriverReferralMutation.Data {
        val mutation = DriverReferralMutation.builder().referralCode(referralCode).build()
        return apolloWrapper.mutation(mutation)
    }

}
