package com.rendatix.driverapp.legacy.order

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.activity.OrderCorpActivityTest
import com.rendatix.driverapp.legacy.fragment.UpdateOrderRequestFragment
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Operations asks the driver on a corporate order to confirm a change; the app's own component serves it all. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class UpdateOrderRequestTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    private val backend = server.backend()
    private val driver = backend.driver("11987654321")
    private var orderId = 0

    @Before
    fun storeTheOrder() {
        signIn(app, server, driver)
        // the driver runs a two-stop order, stored as the offer screen stores it
        orderId = backend.addOrder(driver, 2, "25.00")
        val json = OkHttpClient().newCall(Request.Builder().url("${server.url()}/pedidos/$orderId")
            .header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}").build()).execute().body()!!.string()
        UserPref.saveCurrentOrder(app, MainApplication.gson.fromJson(json, Order::class.java))
    }

    private fun request(ackPk: Int) = JSONObject(mapOf("_code" to "UPDATE_ORDER_REQUEST_PUSH", "ackPk" to ackPk, "itineraryPk" to orderId,
        "title" to "Nova parada", "message" to "Uma parada foi incluída", "actions" to listOf(mapOf("pk" to 5, "label" to "Entendi")))).toString()

    private fun answer(activity: OrderCorpActivity) =
        activity.findViewById<ViewGroup>(R.id.fragment_update_order_request_actions_container).getChildAt(0).performClick()

    @Test
    fun theAnswerToAPushedRequestReachesTheServerAndTheOrderIsReloadedWithTheChange() {
        val activity = Robolectric.buildActivity(OrderCorpActivity::class.java).setup().get()

        // operations adds a stop and asks the driver, by push
        val ackPk = backend.addUpdateOrderRequest(orderId, 3, 5)
        Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("payload", request(ackPk)) }))
        shadowOf(Looper.getMainLooper()).idle()
        answer(activity)

        idleUntil { UserPref.getCurrentOrder(app).waypoints.size == 3 }
        assertEquals(5, backend.updateOrderAnswer(ackPk))
        assertNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
        assertEquals("", UpdateOrderRequestPref.getUpdateOrderRequest(app))
    }

    @Test
    fun aStoredRequestIsShownWhenTheScreenStartsAndARefusedAnswerKeepsIt() {
        // the request came while no order screen was open; the server no longer knows it
        UpdateOrderRequestPref.setUpdateOrderRequest(app, request(999))
        val activity = Robolectric.buildActivity(OrderCorpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        answer(activity)

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_error_confirming_itinerary_change) }
        assertEquals(request(999), UpdateOrderRequestPref.getUpdateOrderRequest(app))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
    }
}
