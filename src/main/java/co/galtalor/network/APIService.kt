/*
 * Creates a new OkHttpClient on every call, with 30-second connect and read timeouts; all other
 * settings keep OkHttp's defaults.
 */
package co.galtalor.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object APIService {
    private const val TIMEOUT_SECONDS = 30L

    fun buildOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
}
