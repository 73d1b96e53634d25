/*
 * Retrofit interface for offer traffic: one GET returns a legacy order as a raw body, and five
 * POSTs log offer events as JSON. All methods return Deferred, so the Retrofit instance needs a
 * coroutine call adapter.
 */
package com.rendatix.driver.base.data.network.rest.offer

import com.rendatix.driver.base.data.network.rest.offer.model.OfferDeniedBody
import com.rendatix.driver.base.data.network.rest.offer.model.OfferLogBody
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OfferRestService {

    /**
     * The orderId fills the path segment, and the raw ResponseBody leaves JSON parsing to the
     * caller.
     */
    @Headers("Content-Type: application/json")
    @GET("pedidos/{orderId}/?full=t/")
    fun loadLegacyOrder(@Path("orderId") orderId: String): Deferred<Response<ResponseBody>>

    /**
     * Response<Void> has no parsed body, so callers can only check the HTTP status.
     */
    @Headers("Content-Type: application/json")
    @POST("pedido/oferta-recebida/")
    fun offerReceived(@Body body: OfferLogBody): Deferred<Response<Void>>

    @Headers("Content-Type: application/json")
    @POST("pedido/oferta-apresentada/")
    fun offerPresented(@Body body: OfferLogBody): Deferred<Response<Void>>

    @Headers("Content-Type: application/json")
    @POST("pedido/oferta-apresentada-for-real/")
    fun offerPresentedForReal(@Body body: OfferLogBody): Deferred<Response<Void>>

    /**
     * Only the denied event sends OfferDeniedBody, which adds who denied it and the GPS mode.
     */
    @Headers("Content-Type: application/json")
    @POST("pedido/oferta-negada/")
    fun offerDenied(@Body body: OfferDeniedBody): Deferred<Response<Void>>

    @Headers("Content-Type: application/json")
    @POST("pedido/oferta-rejeitada/")
    fun offerRejected(@Body body: OfferLogBody): Deferred<Response<Void>>
}
