/*
 * Runs a corporate order on the app's own component against a stub backend that records answers.
 * An update request arrives by push, and the driver taps its first action. A known request must
 * reach the server, reload the order with the added stop, close the fragment and clear the stored
 * request. An unknown one, pushed before the order screen opens, must show the error toast and
 * keep both.
 */
package com.rendatix.driverapp.legacy.order

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.activity.acceptOffer
import com.rendatix.driverapp.legacy.activity.acceptedOrderScreen
import com.rendatix.driverapp.legacy.activity.atStop
import com.rendatix.driverapp.legacy.activity.firebasePush
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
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

    /**
     * Properties initialise in source order, so server is started before backend and orderId use
     * it.
     */
    private val backend = server.backend()
    private val orderId = backend.addOffer()

    /** The driver accepted the offer and runs its order. */
    private fun orderScreen() = acceptedOrderScreen(app, server, orderId)

    /**
     * Builds the push payload with one action, pk 5, labelled as the driver would see it.
     */
    private fun request(ackPk: Int) = JSONObject(mapOf("_code" to "UPDATE_ORDER_REQUEST_PUSH", "ackPk" to ackPk, "itineraryPk" to orderId,
        "title" to "Nova parada", "message" to "Uma parada foi incluída", "actions" to listOf(mapOf("pk" to 5, "label" to "Entendi")))).toString()

    /**
     * Taps the first action button the fragment placed in its container.
     */
    private fun answer(activity: OrderCorpActivity) =
        activity.findViewById<ViewGroup>(R.id.fragment_update_order_request_actions_container).getChildAt(0).performClick()

    @Test
    fun theAnswerToAPushedRequestReachesTheServerAndTheOrderIsReloadedWithTheChange() {
        val activity = orderScreen()
        val stops = UserPref.getCurrentOrder(app).waypoints.size

        // operations adds a stop and asks the driver, by push
        val ackPk = backend.addUpdateOrderRequest(orderId, stops + 1, 5)
        firebasePush(backend.updateOrderRequestPush(ackPk))
        shadowOf(Looper.getMainLooper()).idle()
        answer(activity)

        idleUntil { UserPref.getCurrentOrder(app).waypoints.size == stops + 1 }
        assertEquals(5, backend.updateOrderAnswer(ackPk))
        assertNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
        // An empty string means no request is stored.
        assertEquals("", UpdateOrderRequestPref.getUpdateOrderRequest(app))
    }

    @Test
    fun aRequestPushedBeforeTheScreenIsUpIsShownThereAndARefusedAnswerKeepsIt() {
        signInOnADevice(app, server, backend.driver("11987654321"))
        atStop(app, 0)
        val screen = acceptOffer(app, server, orderId)
        // the request comes before the order screen is up; the server no longer knows it
        firebasePush(mapOf("payload" to request(999)))
        val activity = open<OrderCorpActivity>(screen)
        answer(activity)

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_error_confirming_itinerary_change) }
        // The refused request stays stored with its ackPk, along with the fragment.
        assertEquals(999, JSONObject(UpdateOrderRequestPref.getUpdateOrderRequest(app)).getInt("ackPk"))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UpdateOrderRequestFragment::class.java.simpleName))
    }
}
