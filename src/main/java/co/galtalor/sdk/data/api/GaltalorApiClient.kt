/*
 * Builds the Retrofit services for the SDK backend from one shared OkHttp client and the current
 * baseUrl.
 */
package co.galtalor.sdk.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK backend. baseUrl is the setting every endpoint is built from; set it before init.
 */
object GaltalorApiClient {
    var baseUrl: String = "https://api.galtalor.co/"

    private val okHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * A new Retrofit is built on each call, so a changed baseUrl reaches services created
     * afterwards; Retrofit rejects a base url that does not end in a slash.
     */
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    inline fun <reified T> create(): T = retrofit().create(T::class.java)
}
