/*
 * Tests the pending-points screen at the end of an order. In the first test, a two-stop offer is
 * accepted and delivered through deliveredOrder, and the screen lists both stops. Finishing must
 * then open the summary with the price from the offer's push and clear the stored current order.
 * In the second test, an order id the server does not know is stored directly. The screen must
 * then close itself, clear the stored order and start nothing. signIn and storeOrder prepare that
 * second case without going through the order flow.
 */
package com.rendatix.driverapp.features.pendingpoints

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.legacy.activity.deliveredOrder
import com.rendatix.driverapp.legacy.activity.nextStarted
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order's pending checkpoints and its finish, in the app as MainApplication's component joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderPendingPointsTest {

    private val server = StubServer(Backend()).start()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    /**
     * Returns the backend's driver after signing it in, so the caller gets the record and a
     * signed-in app in one step.
     */
    private fun signIn(): Backend.Driver = server.backend().driver("11987654321").also {
        signIn(app, server, it)
    }

    /**
     * Parses an order holding only the given id through the app's shared gson, and stores it as
     * the current order.
     */
    private fun storeOrder(id: Int) = UserPref.saveCurrentOrderFromNewModel(app, MainApplication.gson.fromJson("""{"id": $id}""", Order::class.java))

    @Test
    fun finishingTheOrderSendsItToTheServerAndOpensTheSummaryWithItsEarnings() {
        // the driver delivered at both stops of an accepted offer's order: the order screen opens the pending points
        val offerId = server.backend().addOffer(60_000, 2)
        val activity = open<OrderPendingPointsActivityWithFinish>(deliveredOrder(app, server, offerId))
        // There is one report row per stop, so the two-stop offer gives childCount 2 once the
        // screen has loaded the order.
        idleUntil { activity.findViewById<LinearLayout>(R.id.order_report_container).childCount == 2 }
        activity.findViewById<View>(R.id.finishOrder).performClick()

        val summary = nextStarted(app)
        assertEquals(OrderResumeActivity::class.java.name, summary.component!!.className)
        // The expected price is read from pricing.total_dr in the offer push's payload JSON, so
        // the test does not depend on a fixed amount.
        val earnings = JSONObject(server.backend().offerPush(offerId)["payload"]!!).getJSONObject("pricing").getString("total_dr")
        // compareTo, unlike BigDecimal.equals, ignores scale, so 10.0 and 10.00 count as the same
        // amount; the summary carries the price as a string extra.
        assertEquals(0, BigDecimal(earnings).compareTo(BigDecimal(summary.getStringExtra("order-price"))))
        // The stored current order is cleared, so its id reads 0.
        assertEquals(0, UserPref.getCurrentOrderId(app))
    }

    @Test
    fun anOrderTheServerNoLongerGivesTheDriverIsClearedAndTheScreenCloses() {
        signIn()
        storeOrder(4242)
        // Started with no intent extras, so the stored order with id 4242 is the only order the
        // screen can go on.
        val activity = Robolectric.buildActivity(OrderPendingPointsActivityWithFinish::class.java).setup().get()
        idleUntil { activity.isFinishing }
        assertEquals(0, UserPref.getCurrentOrderId(app))
        // Nothing was started: the screen closes without handing over to a summary.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
