package com.rendatix.driverapp.ui.screen

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.base.ui.screen.arch.loading.ShowState
import com.rendatix.driverapp.data.network.TransferPaymentService
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceEvents
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.ChangeTransferMethodSuccess
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = backend.driver("11987654321")
    private val apollo = StandInClients(server, driver).apollo

    @After
    fun stop() = server.stop()

    @Test
    fun choosingTheWeeklyTransferChangesTheDriversMethodOnTheServer() {
        val useCase = TransferPaymentUseCase(TransferPaymentService(apollo))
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
    fun aTypedBagSealIsMatchedOnceAndAnUnknownOneIsRefused() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build())
        }
        UserPrefSlim.setId(app, driver.pk.toString())
        val driverStore = DriverStore(app, FCMWrapper(FirebaseInstanceId.getInstance()), app.getSharedPreferences("driver", 0))
        val viewModel = SelfServiceScanViewModel(SelfServiceUseCase(SelfServiceClient(apollo)), driverStore)
        val events = mutableListOf<SelfServiceEvents>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { viewModel.events.collect { events += it } }
        val offerUuid = JSONObject(backend.offerPush(backend.addBag("LACRE-0042"))["payload"]!!).getString("uuid")
        idleUntil { viewModel.isReady() }

        viewModel.allocateBag("LACRE-0042")
        idleUntil { events.isNotEmpty() }
        assertEquals(SelfServiceEvents.OpenOfferEvent(offerUuid), events.removeAt(0))

        idleUntil { viewModel.isReady() }
        viewModel.allocateBag("LACRE-0042")
        idleUntil { events.isNotEmpty() }
        assertEquals(SelfServiceEvents.ErrorEvent("Lacre não encontrado"), events.removeAt(0))
        idleUntil { viewModel.isReady() }
        assertNull(events.firstOrNull())
        collector.cancel()
    }
}
