/*
 * Offers order operations to the app layer. Three methods pass straight through to
 * OrderRestClient. fetchOrder instead goes through RendatixRestClient with
 * AsyncHttpResponseHandler callbacks, turns the raw response bytes into a data.model.Order, and
 * reports errors with the HTTP status code.
 */
package com.rendatix.driverapp.data.network

import android.content.Context

import com.google.gson.Gson
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.legacy.conn.RendatixRestClient
import com.loopj.android.http.AsyncHttpResponseHandler

import cz.msebera.android.httpclient.Header

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Deferred

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

class OrderService @Inject constructor(
    private val restClient: OrderRestClient,
    private val context: Context
) {

    @Deprecated("use loadOrderAsync instead")
    @Throws(HttpException::class, IOException::class)
    fun loadOrder(orderId: String): Deferred<Response<Order>> = restClient.loadOrder(orderId)

    suspend fun loadOrderAsync(orderId: String) = restClient.loadOrderAsync(orderId)

    suspend fun finishOrder(orderId: String) = restClient.finishOrder(orderId)

    fun fetchOrder(
        orderId: Int,
        onSuccess: (Order) -> Unit,
        onError: (Int, Throwable) -> Unit
    ) {
        context.let {
            // The URL comes from the url_get_order string resource, formatted with the numeric
            // orderId.
            RendatixRestClient.get(
                context,
                context.getString(R.string.url_get_order, orderId),
                object : AsyncHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<Header>?,
                        responseBody: ByteArray
                    ) {
                        // The body must parse as a JSON object, or JSONObject throws here.
                        val json = getJsonFromBytes(responseBody)
                        // The JSONObject is turned back into a string for Gson, so Gson parses the
                        // text as JSONObject writes it out again.
                        val order = Gson().fromJson(json.toString(), Order::class.java)
                        onSuccess(order)
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<Header>?,
                        responseBody: ByteArray?,
                        error: Throwable
                    ) {
                        // The status code and error pass through unchanged; the headers and body
                        // are dropped.
                        onError(statusCode, error)
                    }
                })
        }
    }

    /**
     * String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
     */
    private fun getJsonFromBytes(bytes: ByteArray) = JSONObject(String(bytes))
}
