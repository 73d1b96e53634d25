package com.rendatix.driverapp.util.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.push.PAYLOAD_KEY
import com.rendatix.driver.base.data.push.PushManager
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler
import com.rendatix.driver.incident.data.model.DriverIncident
import com.rendatix.driverapp.legacy.pref.NewsPref
import com.rendatix.driverapp.legacy.pref.UnreadDocsPref
import com.rendatix.driverapp.util.push.pushhandler.DocsPushHandler
import com.rendatix.driverapp.util.push.pushhandler.DriverActivationPushHandler
import com.rendatix.driverapp.util.push.pushhandler.DriverWentOnQueuePushHandler
import com.rendatix.driverapp.util.push.pushhandler.IncidentPushHandler
import com.rendatix.driverapp.util.push.pushhandler.MarketingCloudPushHandler
import com.rendatix.driverapp.util.push.pushhandler.NewsPushHandler
import com.rendatix.driverapp.util.push.pushhandler.NotificationPushHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferUpdatePushHandler
import com.rendatix.driverapp.util.push.pushhandler.SettingsPushHandler
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferClient
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferQueue
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.ui.offer.OfferScreenState
import com.rendatix.driverapp.util.push.pushhandler.OfferPushEventHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferPushHandler
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pushes go through base's PushManager to the handlers PushModule puts into its set, as the
 * messaging service hands them on.
 */
@RunWith(RobolectricTestRunner::class)
class PushHandlingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var pushManager: PushManager

    @Before
    fun setUp() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef").setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
            )
        }
        val driverStore = DriverStore(app, FCMWrapper(FirebaseInstanceId.getInstance()), app.getSharedPreferences("driver", 0))
        val notifications = PushNotificationManager(app, notificationManager, driverStore)
        notifications.firebaseRemoteConfigWrapper = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())
        UserPrefSlim.setId(app, "7")
        UserPrefSlim.setKey(app, "api-key")
        pushManager = PushManager(
            setOf(
                NotificationPushHandler(notifications, app),
                SettingsPushHandler(app),
                OfferUpdatePushHandler(app),
                DriverActivationPushHandler(notifications),
                DriverWentOnQueuePushHandler(notifications, driverStore),
                MarketingCloudPushHandler(),
                IncidentPushHandler(notifications, IncidentStatusUpdateHandler()),
                DocsPushHandler(notifications, app),
                NewsPushHandler(notifications, app)
            )
        )
    }

    private fun push(code: String, title: String) =
        Intent().putExtra(PAYLOAD_KEY, JSONObject(mapOf("_code" to code, "title" to title, "message" to "m")).toString())

    private fun shownTitles() =
        shadowOf(notificationManager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    @Test
    fun eachCodeReachesItsHandlerAndShowsItsNotification() {
        pushManager.handlePushIntent(push("NOTIFICATION", "Aviso"))
        pushManager.handlePushIntent(push("DRIVER_ACTIVATION", "Cadastro aprovado"))
        pushManager.handlePushIntent(push("DRIVER_WENT_ON_QUEUE", "Na fila"))
        pushManager.handlePushIntent(
            Intent().putExtra(PAYLOAD_KEY, JSONObject(mapOf("_code" to "DRIVER_INCIDENT_UPDATE", "id" to 5, "status" to "resolved")).toString())
        )

        pushManager.handlePushIntent(push("DOCS_NOTIFICATION", "Documento novo"))
        pushManager.handlePushIntent(push("NEWS", "Novidade"))

        assertEquals(
            setOf("Aviso", "Cadastro aprovado", "Na fila", DriverIncident.DriverIncidentStatus.STATUS_RESOLVED.pushTitle,
                "Documento novo", "Novidade"),
            shownTitles().toSet()
        )
        assertEquals(1, UnreadDocsPref.getUnreadDocsCount(app))
        assertEquals(1, NewsPref.getUnreadNewsCount(app))
    }

    @Test
    fun broadcastHandlersTellTheApp() {
        pushManager.handlePushIntent(push("SETTINGS", "update-driver-profile"))
        pushManager.handlePushIntent(push("UPDATE_ORDER_PUSH", "t"))

        assertEquals(
            listOf("com.rendatix.BROADCAST_UPDATE_DRIVER_PROFILE", "com.rendatix.update.UPDATE_ORDER_PUSH"),
            shadowOf(app).broadcastIntents.map { it.action }
        )
    }

    @Test
    fun anOfferWaitingInTheQueueLeavesItWhenAnotherDriverTakesIt() {
        val server = StubServer(Backend()).start()
        try {
            val backend = server.backend()
            val clients = StandInClients(server, backend.driver("11987654321"))
            val screen = object : ModuleNavigation(app) {
                override fun createIntent(optional: String?) = Intent(Intent.ACTION_VIEW)
            }
            val navigator = OfferNavigator(app, screen, screen, FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()))
            val useCase = OfferUseCase(OfferClient(clients.retrofit.create(OfferRestService::class.java), clients.apollo), SystemData(app), navigator)
            val offers = PushManager(setOf(OfferPushHandler(useCase), OfferPushEventHandler(useCase)))
            OfferQueue.clear()
            OfferScreenState.isDisplaying = true
            val offerId = backend.addOffer()

            offers.handlePushIntent(Intent().apply { backend.offerPush(offerId).forEach { (key, value) -> putExtra(key, value) } })
            idleUntil { backend.offerLog(offerId) == listOf("oferta-recebida") }
            offers.handlePushIntent(Intent().putExtra(PAYLOAD_KEY, JSONObject(mapOf("_code" to "ORDER_TAKEN", "pk" to offerId)).toString()))

            idleUntil { backend.offerLog(offerId) == listOf("oferta-recebida", "oferta-negada OrderTaken") }
            assertEquals(true, OfferQueue.isEmpty())
        } finally {
            OfferScreenState.isDisplaying = false
            server.stop()
        }
    }

    @Test
    fun unknownCodeIsIgnored() {
        pushManager.handlePushIntent(push("SOMETHING_ELSE", "Aviso"))

        assertEquals(emptyList<String>(), shownTitles())
        assertEquals(0, shadowOf(app).broadcastIntents.size)
    }

    @Test
    fun loggedOutDriverGetsNoNotification() {
        UserPrefSlim.setKey(app, "")

        pushManager.handlePushIntent(push("NOTIFICATION", "Aviso"))
        pushManager.handlePushIntent(push("DRIVER_WENT_ON_QUEUE", "Na fila"))

        assertEquals(emptyList<String>(), shownTitles())
    }
}
