/*
 * Runs the bag-matching client call as a coroutine in the scope that BaseUseCase provides. It then
 * unwraps the response down to the mutation's payload.
 */
package com.rendatix.driverapp.features.selfservice.data

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import retrofit2.HttpException

@Singleton
@DebugOpenClass
class SelfServiceUseCase @Inject constructor(
    private val client: SelfServiceClient
) : BaseUseCase() {

    @Throws(HttpException::class, IOException::class, GraphQLException::class)
    fun matchDriverWithBagAsync(driverId: Int, bagSeal: String) = async {
        client.matchDriverWithBag(driverId, bagSeal).matchBagWithDriverMutation()
    }
}
