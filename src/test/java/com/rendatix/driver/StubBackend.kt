package com.rendatix.driver

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import apollo.type.CustomType
import com.apollographql.apollo.ApolloClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.base.report.analytics.AnalyticsStore
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.util.BuildUtil
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The stand-in backend on a loopback port and the app's clients pointed at it through the base URL
 * setting, built the way the app's network module builds them.
 */
class StubBackend {
    val server: StubServer = StubServer(Backend()).start()
    val backend: Backend get() = server.backend()
    val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("rendatix prefs", Context.MODE_PRIVATE)

    init {
        BuildPref.setBaseUrl(app, server.url())
        prefs.edit().putString("push token", "push-token-1").commit()
        AnalyticsStore.initialize(prefs) // as the program's start does
        if (FirebaseApp.getApps(app).isEmpty()) {
            // the Firebase components that the library manifests declare (not merged into this build)
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = ComponentDiscoveryService::class.java.name
                metaData = Bundle().apply {
                    for (registrar in listOf("iid.Registrar", "installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:com.google.firebase.$registrar", "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            })
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("AIzaSy" + "A".repeat(33)).setProjectId("rendatix-test").build())
        }
    }

    // what the app's OkHttp interceptor adds to each call: the stored driver's API key
    private val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder()
                .header("Authorization", "ApiKey ${UserPrefSlim.getEmail(app)}:${UserPrefSlim.getKey(app)}").build())
    }.build()

    val retrofit: Retrofit = Retrofit.Builder().baseUrl(BuildUtil.getUrl(app))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttp).build()

    val apollo = ApolloWrapper(ApolloClient.builder().okHttpClient(okHttp).serverUrl(BuildUtil.getGraphQLUrl(app))
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter()).build())

    val driverStore = DriverStore(app, FCMWrapper(FirebaseInstanceId.getInstance()), prefs)

    val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())

    fun stop() = server.stop()
}
