package com.rendatix.driverapp.legacy.order

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.activity.acceptedOrderScreen
import com.rendatix.driverapp.legacy.fragment.UpdateOrderRequestFragment
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
    private val orderId = backend.addOffer()

    /** The driver accepted the offer and runs its order. */
    private fun orderScreen() = acceptedOrderScreen(app, server, orderId)

    private fun request(ackPk: Int) = JSONObject(mapOf("_code" to "UPDATE_ORDER_REQUEST_PUSH", "ackPk" to ackPk, "itineraryPk" to orderId,
        "title" to "Nova parada", "message" to "Uma parada foi incluída", "actions" to listOf(mapOf("pk" to 5, "label" to "Entendi")))).toString()

    private fun answer(activity: OrderCorpActivity) =
        activity.findViewById<ViewGroup>(R.id.fragment_update_order_request_actions_container).getChildAt(0).performClick()

    @Test
    fun theAnswerToAPushedRequestReachesTheServerAndTheOrderIsReloadedWithTheChange() {
        val activity = orderScreen()
        val stops = UserPref.getCurrentOrder(app).waypoints.size

        // operations adds a stop and asks the driver, by push
        val ackPk = backend.addUpdateOrderRequest(orderId, stops + 1, 5)
        Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { backend.updateOrderRequestPush(ackPk).forEach { (key, value) -> putString(key, value) } }))
        shadowOf(Looper.getMainLooper()).idle()
        answer(activity)

        idleUntil { UserPref.getCurrentOrder(app).waypoints.size == stops + 1 }
        assertEquals(5, backend.updateOrderAnswer(ackPk))
        assertNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
        assertEquals("", UpdateOrderRequestPref.getUpdateOrderRequest(app))
    }

    @Test
    fun aStoredRequestIsShownWhenTheScreenStartsAndARefusedAnswerKeepsIt() {
        // the request came while no order screen was open; the server no longer knows it
        UpdateOrderRequestPref.setUpdateOrderRequest(app, request(999))
        val activity = orderScreen()
        answer(activity)

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_error_confirming_itinerary_change) }
        assertEquals(request(999), UpdateOrderRequestPref.getUpdateOrderRequest(app))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
    }
}
