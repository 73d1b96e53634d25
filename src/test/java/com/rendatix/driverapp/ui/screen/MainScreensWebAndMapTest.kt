package com.rendatix.driverapp.ui.screen

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.ApolloClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferClient
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferQueue
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferNotification
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.apollo.Apollo
import com.rendatix.driverapp.ui.screen.map.todaysofar.TodaySoFarPresenter
import com.rendatix.driverapp.ui.screen.map.todaysofar.TodaySoFarViewImpl
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


/** The map's today-so-far card and the offer WebView, signed in as the stand-in server's driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainScreensTestApp::class)
class MainScreensWebAndMapTest {

    private val app = ApplicationProvider.getApplicationContext<MainScreensTestApp>()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = backend.driver("11987654321")
    private val http = OkHttpClient.Builder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build())
    }.build()

    @Before
    fun signIn() {
        signIn(app, server, driver)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun todaySoFarShowsTheServersFigures() {
        val order = backend.addOrder(driver, 1, "42.50")
        http.newCall(Request.Builder().url(server.url() + "/pedido/$order/finalizar/")
            .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().close()
        val card = LayoutInflater.from(app).inflate(R.layout.view_today_so_far, null)

        TodaySoFarPresenter(Apollo(app), app, TodaySoFarViewImpl(card)).requestData()

        idleUntil { card.findViewById<TextView>(R.id.finishedValueTextView).text == "1" }
        assertEquals("0", card.findViewById<TextView>(R.id.refusedValueTextView).text)
        assertTrue(card.findViewById<TextView>(R.id.totalValueTextView).text.contains("42,50"))
    }

    @Test
    fun theBridgesAcceptReachesTheOfferUseCase() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:123456789012:android:0123456789abcdef").setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build())
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = AudioManager.RINGER_MODE_SILENT
        val rest = Retrofit.Builder().baseUrl(server.url() + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(OfferRestService::class.java)
        val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())
        val screen = object : ModuleNavigation(app) {
            override fun createIntent(optional: String?) = android.content.Intent()
        }
        val useCase = OfferUseCase(OfferClient(rest, ApolloWrapper(ApolloClient.builder().serverUrl(server.url() + "/graphql").okHttpClient(http).build())),
            SystemData(app), OfferNavigator(app, screen, screen, remoteConfig))
        app.injector = AndroidInjector { activity ->
            (activity as OfferPushActivity).also {
                it.driverStore = DriverStore(app, FCMWrapper(FirebaseInstanceId.getInstance()), app.getSharedPreferences("driver", 0))
                it.useCase = useCase
                it.remoteConfig = remoteConfig
                it.systemData = SystemData(app)
            }
        }
        val queued = backend.addOffer()
        OfferQueue.add(OfferNotification(1, 60_000, System.currentTimeMillis(), queued, Bundle.EMPTY))
        val offer = backend.addOffer()
        val activity = Robolectric.buildActivity(OfferPushActivity::class.java, OfferPushActivity.newIntent(app, offer.toString())).setup().get()

        activity.DriverAppInterface(activity).onAcceptOfferSuccess()

        assertTrue(OfferQueue.isEmpty())
    }
}
