/*
 * Holds driver-level GraphQL calls: a push-token mutation started in GlobalScope and returned as a
 * Deferred, and a suspend query for the driver node. Both run through ApolloWrapper.
 */
package com.rendatix.driverapp.data.network

import apollo.DriverNodeQuery
import apollo.UpdatePushTokenMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@DebugOpenClass
class DriverService @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) {

    /**
     * Update Push Token. This operation is asynchronous and returns a [Deferred]
     * with the mutation result.
     */
    @Throws(GraphQLException::class)
    fun updatePushToken(
        newToken: String,
        deviceId: String,
        appVersion: String
    ): Deferred<UpdatePushTokenMutation.Data> = GlobalScope.async {
        val update = UpdatePushTokenMutation
            .builder()
            .newToken(newToken)
            .deviceId(deviceId)
            .appVersion(appVersion)
            .build()

        // The not-null assertion turns a null result into a NullPointerException, which the
        // Deferred holds and rethrows on await.
        apolloWrapper.mutation(update)!!
    }

    @Throws(GraphQLException::class)
    suspend fun requestUserData(): DriverNodeQuery.Data {
        val query = DriverNodeQuery.builder().build()
        // A null result here throws NullPointerException instead of being returned, unlike the DGD
        // and drive-thru clients.
        return apolloWrapper.query(query)!!
    }
}
