/*
 * Posts the whole array of task data for one order in a single call and returns the raw response,
 * leaving status checks to the caller.
 */
package com.rendatix.driverapp.data.usecase

import com.rendatix.driverapp.data.model.TaskData
import com.rendatix.driverapp.data.network.OrderRestClient
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class TaskUseCase @Inject constructor(
    private val restClient: OrderRestClient
) {
    suspend fun sendTask(orderId: Int, data: Array<TaskData>): Response<Void> {
        return restClient.sendTask(orderId, data)
    }
}
