package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import androidx.work.CoroutineWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.LocationWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.worker.HasWorkerInjector
import com.rendatix.driverapp.data.DistanceCalculatorService
import com.rendatix.driverapp.data.network.CheckpointRestClient
import com.rendatix.driverapp.data.network.OrderRestClient
import com.rendatix.driverapp.data.network.SignatureRestClient
import com.rendatix.driverapp.data.usecase.SignatureUseCase
import com.rendatix.driverapp.data.worker.signature.SignatureWorker
import com.rendatix.driverapp.data.worker.signature.SignatureWorker_MembersInjector
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment_MembersInjector
import com.rendatix.driverapp.data.usecase.CheckPointUseCase
import com.rendatix.driverapp.data.usecase.TaskUseCase
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker_MembersInjector
import com.rendatix.driverapp.data.worker.task.TaskWorker
import com.rendatix.driverapp.data.worker.task.TaskWorker_MembersInjector
import com.rendatix.driverapp.legacy.base.BaseMenuActivity
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector
import com.rendatix.driverapp.legacy.base.BaseOrderActivity
import com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment_MembersInjector
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity_MembersInjector
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment_MembersInjector
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.startProcess
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.UserPref
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The order screens' tests run in this application: it injects the screens, fragments and upload
 * workers with what the app's component gives them, talking to the stand-in server as the driver.
 */
class OrderScreensTestApp : Application(), HasAndroidInjector, HasWorkerInjector {

    lateinit var server: StubServer
    lateinit var driver: Backend.Driver
    private lateinit var remoteConfig: FireBaseRemoteConfigWrapper
    private lateinit var retrofit: Retrofit

    /** Starts the stand-in server with a signed-in driver, and WorkManager on a background thread. */
    fun start() {
        server = StubServer(Backend()).start()
        driver = server.backend().driver("11987654321")
        // signed in as that driver, with the base URL setting pointed at the server
        UserPref.setEmail(this, driver.email)
        UserPref.setKey(this, driver.apiKey)
        UserPref.setId(this, driver.pk.toString())
        BuildPref.setBaseUrl(this, server.url())
        // what Crashlytics hands an uncaught exception on to, as the runtime's handler would
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
            this, FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
        )
        remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()).apply { initialize() }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(server.url() + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        // the device's battery state, which the alert checker reads from the sticky broadcast
        sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        onlineDevice(this)
    }

    /** A new order (a pro one if asked) of the driver with this many stops, stored as the current order as the offer screen does; the driver stands at its first stop. */
    fun currentOrder(stops: Int, pro: Boolean = false): Int {
        val orderId = if (pro) server.backend().addProOrder(driver, stops, "25.00") else server.backend().addOrder(driver, stops, "25.00")
        val request = Request.Builder().url("${server.url()}/pedidos/$orderId")
            .header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build()
        val json = OkHttpClient().newCall(request).execute().body()!!.string()
        UserPref.saveCurrentOrder(this, MainApplication.gson.fromJson(json, Order::class.java))
        UserPref.setLastLatitude(this, Backend.stopLatitude(0).toFloat())
        UserPref.setLastLongitude(this, Backend.STOP_LONGITUDE.toFloat())
        return orderId
    }

    override fun androidInjector() = AndroidInjector<Any> { instance ->
        if (instance is BaseMenuActivity) {
            BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfig)
        }
        if (instance is BaseOrderActivity) {
            BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, remoteConfig)
        }
        if (instance is OrderCorpActivity) {
            OrderCorpActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, remoteConfig)
            OrderCorpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
                fragments(OrderCurrentPointCorpFragment::class.java to { f ->
                    OrderCurrentPointCorpFragment_MembersInjector.injectRemoteConfigWrapper(f as OrderCurrentPointCorpFragment, remoteConfig)
                    OrderCurrentPointCorpFragment_MembersInjector.injectDistanceCalculatorService(f, DistanceCalculatorService(LocationWrapper(this)))
                }))
        }
        if (instance is OrderProActivity) {
            OrderProActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
                fragments(OrderCurrentPointProFragment::class.java to { f ->
                    OrderCurrentPointProFragment_MembersInjector.injectRemoteConfigWrapper(f as OrderCurrentPointProFragment, remoteConfig)
                    OrderCurrentPointProFragment_MembersInjector.injectDistanceCalculatorService(f, DistanceCalculatorService(LocationWrapper(this)))
                }))
        }
        if (instance is IncidentActivityOld) {
            IncidentActivityOld_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, remoteConfig)
        }
        if (instance is RequestSignatureActivity) {
            RequestSignatureActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
                fragments(RequestSignatureFragment::class.java to { f ->
                    RequestSignatureFragment_MembersInjector.injectFireBaseRemoteConfigWrapper(f as RequestSignatureFragment, remoteConfig)
                }))
        }
    }

    private fun fragments(vararg injectors: Pair<Class<*>, (Any) -> Unit>) = DispatchingAndroidInjector_Factory.newInstance<Any>(
        injectors.associate { (type, inject) ->
            type to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } }
        }, emptyMap())

    override fun workerInjector() = AndroidInjector<CoroutineWorker> { worker ->
        when (worker) {
            is CheckpointWorker -> {
                CheckpointWorker_MembersInjector.injectRemoteConfigWrapper(worker, remoteConfig)
                CheckpointWorker_MembersInjector.injectLocationWrapper(worker, LocationWrapper(this))
                CheckpointWorker_MembersInjector.injectCheckPointUseCase(worker, CheckPointUseCase(retrofit.create(CheckpointRestClient::class.java)))
            }
            is SignatureWorker -> {
                SignatureWorker_MembersInjector.injectRemoteConfigWrapper(worker, remoteConfig)
                SignatureWorker_MembersInjector.injectUseCase(worker, SignatureUseCase(retrofit.create(SignatureRestClient::class.java)))
            }
            is TaskWorker -> {
                TaskWorker_MembersInjector.injectRemoteConfigWrapper(worker, remoteConfig)
                TaskWorker_MembersInjector.injectTaskUseCase(worker, TaskUseCase(retrofit.create(OrderRestClient::class.java)))
            }
        }
    }

    /** Lets the background work and the HTTP answers reach the main looper until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        com.rendatix.stubserver.idleUntil(20_000, condition)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The device is online and plays sounds, and the app's process has started (WorkManager runs the upload workers). */
fun onlineDevice(app: Application) {
    // the device is online (WorkManager's network constraint asks for a validated network)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // the device plays the screens' sounds
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    // the app's process starts (its manifest's providers start WorkManager)
    startProcess(app)
}
