package com.rendatix.driverapp.ui.screen

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.base.ui.screen.arch.loading.ShowState
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferClient
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.network.TransferPaymentService
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.ChangeTransferMethodSuccess
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The application as the program's Dagger graph serves the main screens. */
class MainScreensTestApp : Application(), HasAndroidInjector {
    lateinit var injector: AndroidInjector<Any>
    override fun androidInjector() = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MainScreensTestApp::class)
class MainScreensTest {

    private val app = ApplicationProvider.getApplicationContext<MainScreensTestApp>()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = backend.driver("11987654321")
    private val clients = StandInClients(server, driver)

    @After
    fun stop() = server.stop()

    @Test
    fun choosingTheWeeklyTransferChangesTheDriversMethodOnTheServer() {
        val useCase = TransferPaymentUseCase(TransferPaymentService(clients.apollo))
        val content = TransferPaymentContentViewModel(useCase, TransferMethod.DEPOSIT_WEEKLY)
        val viewModel = TransferPaymentViewModel(useCase, TransferMethod.DEPOSIT_WEEKLY, content.contentSubscription)
        content.requestContentData()
        idleUntil { content.contentStateSubscription.tryReceive().getOrNull() is ShowState }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.requestChangeTransferMethod()

        idleUntil { viewModel.eventSubscription.tryReceive().getOrNull()?.contentIfNotHandled is ChangeTransferMethodSuccess }
        assertEquals("DEPOSIT_WEEKLY", backend.transferMethod(driver))
    }

    @Test
    fun aTypedBagSealOpensItsOfferOnceAndAnUnknownOneIsRefused() {
        val offerUuid = JSONObject(backend.offerPush(backend.addBag("LACRE-0042"))["payload"]!!).getString("uuid")
        val screen = openScanScreen()

        typeSeal(screen, "LACRE-0042")
        var opened: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == OFFER }?.also { opened = it } != null }
        assertEquals(offerUuid, opened!!.getStringExtra("offer"))

        typeSeal(screen, "LACRE-0042")
        idleUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Lacre não encontrado" }
    }

    private fun typeSeal(screen: SelfServiceScanActivity, seal: String) {
        screen.findViewById<EditText>(R.id.manual_input_sheet_input).setText(seal)
        screen.findViewById<ElkeButton>(R.id.manual_input_sheet_confirm_button).performClick()
    }

    /** The scan screen as its fragment provider injects it; the offer it finds opens as the Offer navigation's screen. */
    private fun openScanScreen(): SelfServiceScanActivity {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build())
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        UserPrefSlim.setId(app, driver.pk.toString())
        val driverStore = DriverStore(app, FCMWrapper(FirebaseInstanceId.getInstance()), app.getSharedPreferences("driver", 0))
        val remoteConfig = FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())
        val offerScreen = object : ModuleNavigation(app) {
            override fun createIntent(optional: String?) = Intent(OFFER).putExtra("offer", optional)
        }
        val offers = OfferUseCase(OfferClient(clients.retrofit.create(OfferRestService::class.java), clients.apollo),
            SystemData(app), OfferNavigator(app, offerScreen, offerScreen, remoteConfig))
        val fragmentInjector = AndroidInjector.Factory<Any> {
            AndroidInjector { (it as SelfServiceScanFragment).apply {
                viewModelFactory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) =
                        SelfServiceScanViewModel(SelfServiceUseCase(SelfServiceClient(clients.apollo)), driverStore) as T
                }
                offerUseCase = offers
                remoteConfigWrapper = remoteConfig
            } }
        }
        app.injector = AndroidInjector { (it as SelfServiceScanActivity).fragmentDispatchingAndroidInjector =
            DispatchingAndroidInjector_Factory.newInstance(mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                SelfServiceScanFragment::class.java to Provider { fragmentInjector }), emptyMap()) }
        return Robolectric.buildActivity(SelfServiceScanActivity::class.java).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private companion object {
        const val OFFER = "offer"
    }
}
