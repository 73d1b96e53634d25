/*
 * Gives tests the app's GraphQL and REST clients aimed at a StubServer. Both share one OkHttp
 * client that signs every request as the given driver. idleUntil lets a test wait for work
 * finished on other threads by running the main looper between checks. signIn writes the
 * preferences the app reads to reach the server and identify the driver, and adds a charging
 * battery state.
 */
package com.rendatix.stubserver

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import apollo.type.CustomType
import com.apollographql.apollo.ApolloClient
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.UserPref
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's clients pointed at a stand-in server, signed in as the driver (the app's ApiKey header). */
class StandInClients(server: StubServer, driver: Backend.Driver) {

    /**
     * Every request gets an Authorization header of the form "ApiKey email:key". header() replaces
     * any header of that name the request already carried.
     */
    private val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder()
            .header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build())
    }.build()

    /**
     * The GraphQL endpoint is the server's URL plus /graphql, and DATETIME values go through
     * ApolloDateAdapter.
     */
    val apollo = ApolloWrapper(ApolloClient.builder().okHttpClient(okHttp)
        .serverUrl(server.url() + "/graphql")
        .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter()).build())

    /**
     * Retrofit requires a base URL ending in a slash, so one is appended.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(server.url() + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(okHttp).build()
}

/** Runs the main looper until the condition holds (the calls answer on other threads). */
fun idleUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    // The deadline is checked before each idle. A condition that never holds therefore fails with
    // "timed out" after timeoutMillis (30 seconds by default) instead of hanging.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives the other threads time to answer before the next check.
        Thread.sleep(10)
    }
}

/** Signed in as the driver, with the base URL setting pointed at the server, on a charged device (the sticky battery state a device always has). */
fun signIn(app: Application, server: StubServer, driver: Backend.Driver) {
    BuildPref.setBaseUrl(app, server.url())
    UserPref.setEmail(app, driver.email)
    UserPref.setKey(app, driver.apiKey)
    UserPref.setId(app, driver.pk.toString())
    // The sticky broadcast stays registered, so code that reads the battery state by registering a
    // null receiver gets status charging, level 80 of scale 100, or 80 percent.
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
}
