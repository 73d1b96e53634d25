package com.rendatix.driverapp.data.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.push.PushManager
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driverapp.data.network.DriverService
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import com.rendatix.driverapp.util.push.PushNotificationManager
import com.rendatix.driverapp.util.push.pushhandler.NotificationPushHandler
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Firebase hands a message and a new token to the app's service, as the host does; the service
 * gets its members from the application, as MainApplication's component gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RendatixFirebaseMessagingServiceTest.App::class)
class RendatixFirebaseMessagingServiceTest {

    class App : Application(), HasAndroidInjector {
        lateinit var injector: AndroidInjector<Any>
        override fun androidInjector() = injector
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPushReachesItsHandlerAndANewTokenReachesTheServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
        )
        val driver = server.backend().driver("11987654321")
        UserPrefSlim.setId(app, driver.pk.toString())
        UserPrefSlim.setKey(app, driver.apiKey)
        val fcm = FCMWrapper(FirebaseInstanceId.getInstance())
        val driverStore = DriverStore(app, fcm, app.getSharedPreferences("driver", 0))
        val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()).apply { initialize() }
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = PushNotificationManager(app, notificationManager, driverStore)
        notifications.firebaseRemoteConfigWrapper = remoteConfig
        val driverUseCase = DriverUseCase(DriverService(StandInClients(server, driver).apollo), fcm, driverStore, SystemData(app))
        app.injector = AndroidInjector {
            val service = it as RendatixFirebaseMessagingService
            RendatixFirebaseMessagingService_MembersInjector.injectDriverUseCase(service, driverUseCase)
            RendatixFirebaseMessagingService_MembersInjector.injectDriverStore(service, driverStore)
            RendatixFirebaseMessagingService_MembersInjector.injectPushManager(service, PushManager(setOf(NotificationPushHandler(notifications, app))))
            RendatixFirebaseMessagingService_MembersInjector.injectRemoteConfig(service, remoteConfig)
            RendatixFirebaseMessagingService_MembersInjector.injectNotificationManager(service, notificationManager)
        }
        val service = Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("payload", JSONObject(mapOf("_code" to "NOTIFICATION", "title" to "Aviso", "message" to "m")).toString())
        }))
        service.onNewToken("token-novo")

        assertEquals(listOf("Aviso"), shadowOf(notificationManager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
        idleUntil { driver.pushToken == "token-novo" }
    }
}
