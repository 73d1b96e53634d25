/*
 * Retrofit interface for order endpoints: loading an order, sending its tasks and finishing it.
 * Two load variants hit the same URL. The deprecated one returns a Deferred, and the other is a
 * suspend function.
 */
package com.rendatix.driverapp.data.network

import com.rendatix.driverapp.data.model.FinishOrder
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.model.TaskData

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderRestClient {

    @Deprecated("use loadOrderAsync instead")
    @Headers("Content-Type: application/json")
    @GET("pedidos/{orderId}/?full=t/")
    fun loadOrder(@Path("orderId") orderId: String): Deferred<Response<Order>>

    @Headers("Content-Type: application/json")
    @GET("pedidos/{orderId}/?full=t/")
    suspend fun loadOrderAsync(@Path("orderId") orderId: String): Response<Order>

    /**
     * The whole TaskData array is the body of one PUT. Response<Void> means only the status is
     * used.
     */
    @Headers("Content-Type: application/json")
    @PUT("pedido/{orderId}/tarefa/")
    suspend fun sendTask(
        @Path("orderId") orderId: Int,
        @Body data: Array<TaskData>
    ): Response<Void>

    /**
     * Takes the order id as a String here, while sendTask takes an Int.
     */
    @Headers("Content-Type: application/json")
    @POST("pedido/{orderId}/finalizar/")
    suspend fun finishOrder(@Path("orderId") orderId: String): Response<FinishOrder>
}
