/*
 * Sends two Apollo GraphQL operations on driver transfer methods. One lists the available methods,
 * and the other changes the driver's method along with a terms and conditions version. Each method
 * builds its operation, sends it through the injected ApolloWrapper and unwraps the result to
 * non-null.
 */
package com.rendatix.driverapp.data.network

import apollo.AvailableTransferMethodsQuery
import apollo.UpdateDriverTransferMethodMutation
import apollo.type.DriverTransferMethod

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

/**
 * Service responsible to handle payment operations
 */
@DebugOpenClass
class TransferPaymentService @Inject constructor(private val apolloWrapper: ApolloWrapper) {

    @Throws(GraphQLException::class)
    suspend fun requestAvailableTransferMethods():
        AvailableTransferMethodsQuery.Data {
        val query = AvailableTransferMethodsQuery.builder().build()
        // The !! turns a null result from the wrapper into a NullPointerException. Callers
        // therefore get either a non-null Data or an exception, and the mutation below follows the
        // same rule.
        return apolloWrapper.query(query)!!
    }

    @Throws(GraphQLException::class)
    suspend fun requestChangeTransferMethod(method: DriverTransferMethod?, termsAndConditionsVersion: String?):
        UpdateDriverTransferMethodMutation.Data {
        val mutation = UpdateDriverTransferMethodMutation.builder()
            .method(method)
            .termsAndConditionsVersion(termsAndConditionsVersion)
            .build()
        return apolloWrapper.mutation(mutation)!!
    }
}
