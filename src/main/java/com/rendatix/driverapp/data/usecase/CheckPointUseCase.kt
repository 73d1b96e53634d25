/*
 * Thin suspend wrappers that post a checkpoint check-in or check-out for an order and hand back
 * the raw Retrofit response carrying the returned order.
 */
package com.rendatix.driverapp.data.usecase

import com.rendatix.driverapp.data.model.CheckpointData
import com.rendatix.driverapp.data.network.CheckpointRestClient
import com.rendatix.driverapp.legacy.model.Order
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class CheckPointUseCase @Inject constructor(
    private val restClient: CheckpointRestClient
) {
    /**
     * The checkpoint's index is passed as its own argument besides the full body.
     */
    suspend fun checkin(orderId: Int, data: CheckpointData): Response<Order> {
        return restClient.checkin(orderId, data.index, data)
    }

    suspend fun checkout(orderId: Int, data: CheckpointData): Response<Order> {
        return restClient.checkout(orderId, data.index, data)
    }
}
