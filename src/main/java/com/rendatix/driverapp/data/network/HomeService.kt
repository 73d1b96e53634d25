/*
 * Runs a DriverNodeQuery through the ApolloWrapper and returns its data.
 */
package com.rendatix.driverapp.data.network

import apollo.DriverNodeQuery
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import javax.inject.Inject

@DebugOpenClass
class HomeService @Inject constructor(private val apolloWrapper: ApolloWrapper){

   suspend fun requestUserData(): DriverNodeQuery.Data {
       val request = DriverNodeQuery.builder().build()

       val response = apolloWrapper.query(request)

       // A null response throws a KotlinNullPointerException here instead of being returned to the
       // caller.
       return response!!
   }
}
