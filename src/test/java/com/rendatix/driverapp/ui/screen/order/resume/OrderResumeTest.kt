/*
 * Drives a delivered order through the finish button of the pending-points screen, then checks the
 * summary screen that opens next. The summary must show the offer's earnings in Brazilian
 * currency, leave no current order in the preferences, and on its home button start
 * NewHomeActivity and finish itself. Each test instance starts its own StubServer and stops it
 * after the test, so offers never carry over between runs.
 */
package com.rendatix.driverapp.ui.screen.order.resume

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish
import com.rendatix.driverapp.legacy.activity.deliveredOrder
import com.rendatix.driverapp.legacy.activity.nextStarted
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The summary after the driver finished an accepted offer's order, in the app as MainApplication's component joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderResumeTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSummaryShowsTheEarningsTheServerGaveClearsTheOrderAndLeadsHome() {
        val offerId = server.backend().addOffer(60_000, 2)
        val pending = open<OrderPendingPointsActivityWithFinish>(deliveredOrder(app, server, offerId))
        // The finish button is not shown at once. idleUntil runs the main looper until it is, so
        // the click cannot come before the screen is ready.
        idleUntil { pending.findViewById<View>(R.id.finishOrder).isShown }
        pending.findViewById<View>(R.id.finishOrder).performClick()
        // The summary screen is built from the intent that the finish click started, so the test
        // sees the exact screen the app opened.
        val activity = open<OrderResumeActivity>(nextStarted(app))

        // The expected amount is read back from the push the server built for this offer. Its
        // payload is a JSON string whose pricing.total_dr is formatted with the pt-BR currency
        // format, so the test never hard-codes what the server priced.
        val earnings = JSONObject(server.backend().offerPush(offerId)["payload"]!!).getJSONObject("pricing").getString("total_dr")
        // Both sides swap non-breaking spaces for plain ones, because the currency format may put
        // one between the symbol and the number.
        assertEquals(NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(BigDecimal(earnings)).replace('\u00a0', ' '),
            activity.findViewById<TextView>(R.id.summary_value).text.toString().replace('\u00a0', ' '))
        // The current order id must be back to 0, which shows that finishing cleared the order.
        assertEquals(0, UserPref.getCurrentOrderId(app))
        activity.findViewById<TextView>(R.id.btnHome).performClick()
        assertEquals(NewHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
