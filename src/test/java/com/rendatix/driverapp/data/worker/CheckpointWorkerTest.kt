package com.rendatix.driverapp.data.worker

import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.LocationWrapper
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.di.worker.HasWorkerInjector
import com.rendatix.driverapp.data.apollo.OkHttpInterceptor
import com.rendatix.driverapp.data.network.CheckpointRestClient
import com.rendatix.driverapp.data.network.OrderRestClient
import com.rendatix.driverapp.data.network.OrderService
import com.rendatix.driverapp.data.store.OrderStore
import com.rendatix.driverapp.data.usecase.CheckPointUseCase
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker_MembersInjector
import com.rendatix.driverapp.data.worker.checkpoint.newCheckpointWorker
import com.rendatix.driverapp.legacy.model.Waypoint
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import dagger.android.AndroidInjector
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A check-in runs as WorkManager runs it: the worker asks the application for its members (as
 * MainApplication's component does), signs its call with the app's interceptor, and is retried
 * while the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckpointWorkerTest.App::class)
class CheckpointWorkerTest {

    class App : Application(), HasWorkerInjector {
        lateinit var retrofit: Retrofit

        override fun onCreate() {
            super.onCreate()
            if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                    .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
            )
        }

        override fun workerInjector() = AndroidInjector<CoroutineWorker> {
            val worker = it as CheckpointWorker
            val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()).apply { initialize() }
            val driverStore = DriverStore(this, FCMWrapper(FirebaseInstanceId.getInstance()), getSharedPreferences("driver", 0))
            CheckpointWorker_MembersInjector.injectRemoteConfigWrapper(worker, remoteConfig)
            CheckpointWorker_MembersInjector.injectLocationWrapper(worker, LocationWrapper(this))
            CheckpointWorker_MembersInjector.injectCheckPointUseCase(worker, CheckPointUseCase(retrofit.create(CheckpointRestClient::class.java)))
            CheckpointWorker_MembersInjector.injectOrderUseCase(
                worker,
                OrderUseCase(OrderStore(this, remoteConfig), OrderService(retrofit.create(OrderRestClient::class.java), this), driverStore)
            )
        }
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    private fun run(request: OneTimeWorkRequest, attempt: Int): ListenableWorker.Result {
        val parameters = WorkerParameters(
            request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), attempt,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        val worker = CheckpointWorker(app, parameters)
        var result: ListenableWorker.Result? = null
        val thread = Thread { result = runBlocking { worker.doWork() } }.apply { start() }
        val end = System.currentTimeMillis() + 20_000
        while (thread.isAlive && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun checkpointQueuedWhileTheServerIsDownIsUploadedOnceWhenItIsBack() {
        val backend = server.backend()
        val driver = backend.driver("11987654321")
        UserPref.setEmail(app, driver.email)
        UserPref.setKey(app, driver.apiKey)
        val orderId = backend.addOrder(driver, 2, "25.00")
        app.retrofit = Retrofit.Builder().baseUrl(server.url() + "/")
            .client(OkHttpClient.Builder().addInterceptor(OkHttpInterceptor(app)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        val stop = Gson().fromJson("{\"id\": ${orderId * 100L}, \"index\": 0}", Waypoint::class.java)
        val location = Location("gps").apply { latitude = -23.55; longitude = -46.63 }
        val request = newCheckpointWorker(stop, null, location, 1_700_000_000, orderId, "in")

        server.stop()
        assertEquals(ListenableWorker.Result.retry(), run(request, 0))
        assertEquals(emptyList<String>(), backend.checkpoints(orderId))

        server.start()
        assertEquals(ListenableWorker.Result.success(request.workSpec.input), run(request, 1))
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))
    }
}
