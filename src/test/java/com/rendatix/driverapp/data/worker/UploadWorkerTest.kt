package com.rendatix.driverapp.data.worker

import android.app.Application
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.worker.HasWorkerInjector
import com.rendatix.driverapp.data.model.TaskData
import com.rendatix.driverapp.data.network.OrderRestClient
import com.rendatix.driverapp.data.usecase.TaskUseCase
import com.rendatix.driverapp.data.worker.task.TaskWorker
import com.rendatix.driverapp.data.worker.task.TaskWorker_MembersInjector
import com.rendatix.driverapp.data.worker.task.newTaskWorker
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import dagger.android.AndroidInjector
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The background uploads run as WorkManager runs them: the worker asks the application for its
 * members (as MainApplication's component does), then does its work; a retry runs it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UploadWorkerTest.App::class)
class UploadWorkerTest {

    class App : Application(), HasWorkerInjector {
        lateinit var taskUseCase: TaskUseCase

        override fun onCreate() {
            super.onCreate()
            if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                    .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
            )
        }

        override fun workerInjector() = AndroidInjector<CoroutineWorker> {
            val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()).apply { initialize() }
            TaskWorker_MembersInjector.injectRemoteConfigWrapper(it as TaskWorker, remoteConfig)
            TaskWorker_MembersInjector.injectTaskUseCase(it, taskUseCase)
        }
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        val driver = server.backend().driver("11987654321")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.url() + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        app.taskUseCase = TaskUseCase(retrofit.create(OrderRestClient::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    /** Runs the request's worker off the main thread, idling the main looper where Retrofit resumes. */
    private fun run(request: OneTimeWorkRequest, attempt: Int): ListenableWorker.Result {
        val parameters = WorkerParameters(
            request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), attempt,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        val worker = TaskWorker(app, parameters)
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
    fun taskListQueuedWhileTheServerIsDownIsUploadedOnceWhenItIsBack() {
        val backend = server.backend()
        val orderId = backend.addOrder(backend.driver("11987654321"), 2, "25.00")
        val tasks = arrayOf(TaskData(1_700_000_000, false, listOf(orderId * 100L + 1), TaskData.TaskDataAck("Ana", "123", 2)))
        val request = newTaskWorker(orderId, Gson().toJson(tasks))

        server.stop()
        assertEquals(ListenableWorker.Result.retry(), run(request, 0))
        assertEquals(0, backend.tasks(orderId).size)

        server.start()
        assertEquals(ListenableWorker.Result.success(), run(request, 1))
        assertEquals(1, backend.tasks(orderId).size)
    }

    @Test
    fun anotherDriversOrderIsAFinalAnswerNotRetried() {
        val backend = server.backend()
        val other = backend.addDriver("11912345678", "Outro Motorista", "outro@exemplo.com.br")
        val orderId = backend.addOrder(other, 1, "10.00")
        val request = newTaskWorker(orderId, Gson().toJson(arrayOf(TaskData(1, false, listOf(1L), TaskData.TaskDataAck("A", "1", 2)))))

        assertEquals(ListenableWorker.Result.success(), run(request, 0))
        assertEquals(0, backend.tasks(orderId).size)
    }
}
