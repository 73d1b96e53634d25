package com.rendatix.driver.offer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.ApolloClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferClient
import com.rendatix.driver.offer.data.OfferController
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferQueue
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferNotification
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driver.offer.ui.offer.OfferModule
import com.rendatix.driver.offer.ui.offer.OfferScreenState
import com.rendatix.elke.widget.button.draggablebutton.SlideToLeftHorizontalButton
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalButton
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The application as the program's Dagger graph serves OfferActivity: through OfferModule. */
class OfferTestApp : Application(), HasAndroidInjector {
    lateinit var injector: AndroidInjector<Any>
    override fun androidInjector() = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = OfferTestApp::class)
class OfferTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val app = ApplicationProvider.getApplicationContext<OfferTestApp>()
    private lateinit var useCase: OfferUseCase
    private lateinit var controller: OfferController

    @Before
    fun setUp() {
        OfferQueue.clear()
        OfferScreenState.isDisplaying = false
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = AudioManager.RINGER_MODE_SILENT
        useCase = useCaseFor(backend.driver("11987654321"))
        val navigator = navigator()
        controller = OfferController(navigator, useCase).also { it.onCreate() }
        app.injector = AndroidInjector { activity ->
            val offerActivity = activity as OfferActivity
            val module = OfferModule()
            val viewModel = module.provideViewModel(useCase, module.provideOfferId(offerActivity))
            offerActivity.actionView = module.provideActionView(offerActivity, viewModel, navigator)
            offerActivity.contentView = module.provideContentView(offerActivity, viewModel, controller, module.provideOffer(offerActivity))
        }
    }

    @After
    fun tearDown() {
        controller.onDestroy()
        server.stop()
    }

    @Test
    fun aShownOfferExpiresWhenItsTimeRunsOutAndTheQueuedOneIsShownNext() {
        val first = backend.addOffer(3_000)
        val second = backend.addOffer()
        useCase.onReceiveNewOffer(notification(first, 3_000))
        val screen = open(first)

        useCase.onReceiveNewOffer(notification(second, 60_000))
        assertNull(shadowOf(app).peekNextStartedActivity())

        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_order_expired) }
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        assertEquals(second.toString(), waitForStarted().getStringExtra(OfferActivity.INTENT_EXTRA_OFFER_ID))
        assertTrue(backend.offerLog(first).contains("oferta-apresentada"))
    }

    @Test
    fun acceptingLoadsTheOrderAndOpensIt() {
        val offer = backend.addOffer()
        useCase.onReceiveNewOffer(notification(offer, 60_000))
        val screen = open(offer)

        screen.get().findViewById<SlideToRightHorizontalButton>(R.id.acceptButton).listener.onDragEnd()

        val order = waitForStarted()
        assertEquals(offer, JSONObject(order.getStringExtra("order")!!).getInt("id"))
        assertEquals(Backend.OfferStatus.ACCEPTED, backend.offerStatus(offer))
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun rejectingLogsTheRejection() {
        val offer = backend.addOffer()
        useCase.onReceiveNewOffer(notification(offer, 60_000))
        val screen = open(offer)

        screen.get().findViewById<SlideToLeftHorizontalButton>(R.id.rejectButton).listener.onDragEnd()

        waitFor { backend.offerLog(offer).contains("oferta-rejeitada") }
        assertTrue(screen.get().isFinishing)
        assertEquals(Backend.OfferStatus.OFFERED, backend.offerStatus(offer))
    }

    @Test
    fun acceptingAnOfferAlreadyTakenShowsTheFailure() {
        val offer = backend.addOffer()
        val other = backend.addDriver("11912345678", "Outra Motorista", "outra@exemplo.com.br")
        runBlocking { useCaseFor(other).acceptOffer(offer.toString()).await() }
        useCase.onReceiveNewOffer(notification(offer, 60_000))
        val screen = open(offer)

        screen.get().findViewById<SlideToRightHorizontalButton>(R.id.acceptButton).listener.onDragEnd()

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(screen.get().isFinishing)
        assertFalse(screen.get().findViewById<SlideToRightHorizontalButton>(R.id.acceptButton).isProgressVisible())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    private fun useCaseFor(driver: Backend.Driver): OfferUseCase {
        val http = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build())
        }.build()
        val rest = Retrofit.Builder().baseUrl(server.url() + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(OfferRestService::class.java)
        val apollo = ApolloWrapper(ApolloClient.builder().serverUrl(server.url() + "/graphql").okHttpClient(http).build())
        return OfferUseCase(OfferClient(rest, apollo), SystemData(app), navigator())
    }

    /** The app's Order and Offer navigations live in the host; here each opens a screen with its argument. */
    private fun navigator(): OfferNavigator {
        val screen = object : ModuleNavigation(app) {
            override fun createIntent(optional: String?) = Intent(Intent.ACTION_VIEW).putExtra("order", optional)
        }
        return OfferNavigator(app, screen, screen, FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance()))
    }

    /** The notification the push handler makes of the stand-in's offer push. */
    private fun notification(offerId: Int, expiresInMillis: Long) = OfferNotification(
        1, expiresInMillis, System.currentTimeMillis(), offerId,
        Bundle().apply { backend.offerPush(offerId).forEach { (key, value) -> putString(key, value) } }
    )

    /** Launches the offer screen that the use case started. */
    private fun open(offerId: Int): ActivityController<OfferActivity> {
        val intent = waitForStarted()
        assertEquals(offerId.toString(), intent.getStringExtra(OfferActivity.INTENT_EXTRA_OFFER_ID))
        return Robolectric.buildActivity(OfferActivity::class.java, intent).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup()
    }

    private fun waitForStarted(): Intent {
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Runs the main looper until the condition holds (what it posted first is run first). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
