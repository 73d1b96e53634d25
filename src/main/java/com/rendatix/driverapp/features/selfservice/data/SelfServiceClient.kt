/*
 * Sends the GraphQL mutation that links a driver to a bag, which is identified by its seal. The
 * mutation goes through the shared Apollo wrapper, and the method returns the raw response data.
 */
package com.rendatix.driverapp.features.selfservice.data

import apollo.drivethru.selfservice.MatchBagWithDriverMutation
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@DebugOpenClass
class SelfServiceClient @Inject constructor(private val apolloWrapper: ApolloWrapper) {

    @Throws(GraphQLException::class)
    suspend fun matchDriverWithBag(
        driverId: Int,
        bagSeal: String
    ): MatchBagWithDriverMutation.Data {
        val mutation: MatchBagWithDriverMutation =
            MatchBagWithDriverMutation.builder()
                .bagSeal(bagSeal)
                .driverId(driverId)
                .build()

        // Suspends until the wrapper finishes. Server-side errors are declared to surface as
        // GraphQLException, so callers must be ready to catch it.
        return apolloWrapper.mutation(mutation)
    }
}
