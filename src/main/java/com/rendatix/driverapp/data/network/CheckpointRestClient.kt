/*
 * Retrofit interface for recording check-in and check-out at an order's checkpoints. Both calls
 * post the same CheckpointData shape and get the whole order back.
 */
package com.rendatix.driverapp.data.network

import com.rendatix.driverapp.data.model.CheckpointData
import com.rendatix.driverapp.legacy.model.Order

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckpointRestClient {

    /**
     * The index in the path picks which check-in of the order is recorded. The response parses
     * into the legacy Order model, not data.model.Order.
     */
    @Headers("Content-Type: application/json")
    @POST("pedidos/{orderId}/check-in/{checkinIndex}/?full=t")
    suspend fun checkin(
        @Path("orderId") orderId: Int,
        @Path("checkinIndex") checkinIndex: Int,
        @Body checkPointData: CheckpointData
    ): Response<Order>

    @Headers("Content-Type: application/json")
    @POST("pedidos/{orderId}/check-out/{checkoutIndex}/?full=t")
    suspend fun checkout(
        @Path("orderId") orderId: Int,
        @Path("checkoutIndex") checkoutIndex: Int,
        @Body checkPointData: CheckpointData
    ): Response<Order>
}
