/*
 * Runs HTTP requests through one shared OkHttp client traced by Firebase Performance, either for
 * callers that use AsyncHttpResponseHandler or as a blocking call. Both paths build the same
 * request from a LegacyRestClientMethod, a URL and an optional JSON string. The async path reads
 * the response on OkHttp's thread. It then calls, on the main thread, onSuccess for a 2xx status
 * or onFailure otherwise, each followed by onFinish.
 */
package com.rendatix.driverapp.data.network

import android.content.Context

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.rendatix.driver.base.thread.runOnMainThread
import com.rendatix.driverapp.data.apollo.OkHttpInterceptor
import com.rendatix.driverapp.legacy.util.BuildUtil
import com.loopj.android.http.AsyncHttpResponseHandler

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

import timber.log.Timber

private const val TIMEOUT_IN_MILLIS = 40000L

class LegacyRestClient(context: Context) {

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees the request as
     * OkHttpInterceptor passes it on.
     */
    var client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(OkHttpInterceptor(context))
        .addInterceptor(BuildUtil.getLoggingInterceptor())
        .connectTimeout(TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
        .readTimeout(TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(true)
        .build()

    fun request(
        method: LegacyRestClientMethod?,
        url: String,
        data: String?,
        responseHandler: AsyncHttpResponseHandler
    ) {
        // A null method is only logged, so the handler gets no onFailure and no onFinish.
        if (method == null) {
            Timber.e("The method required is null")
            return
        }

        // OkHttp rejects a body on GET and HEAD, so GET goes without one. POST, PUT, PATCH and
        // DELETE send JSON, and null data is sent as an empty body.
        val body = if (HttpMethod.permitsRequestBody(method.value))
            RequestBody.create(MediaType.get("application/json"), data.orEmpty())
        else
            null

        val request = Request.Builder()
            .url(url)
            .method(method.value, body)
            .build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnMainThread {
                    // A transport failure has no HTTP status, so status 0 and null headers and
                    // body are passed.
                    responseHandler.onFailure(0, null, null, e)
                    responseHandler.onFinish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here, off the main thread, before the bytes are handed to the
                // main-thread callbacks.
                val bytes = response.body()?.bytes()
                if (response.isSuccessful) {
                    runOnMainThread {
                        responseHandler.onSuccess(response.code(), null, bytes)
                        responseHandler.onFinish()
                    }
                } else {
                    runOnMainThread {
                        responseHandler.onFailure(
                            response.code(),
                            null,
                            bytes,
                            IOException("Response error")
                        )
                        responseHandler.onFinish()
                    }
                }
            }
        })
    }

    @Throws(IOException::class)
    fun requestSync(
        method: LegacyRestClientMethod?,
        url: String,
        data: String?
    ): Response? {
        if (method == null) {
            Timber.e("The method required is null")
            return null
        }

        val body = if (HttpMethod.permitsRequestBody(method.value))
            RequestBody.create(MediaType.get("application/json"), data.orEmpty())
        else
            null

        val request = Request.Builder()
            .url(url)
            .method(method.value, body)
            .build()
        // Blocks the calling thread. The caller owns the returned Response and must close its
        // body.
        return FirebasePerfOkHttpClient.execute(client.newCall(request))
    }
}
