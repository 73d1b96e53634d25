/*
 * Tests how the app receives, shows, expires and accepts offers pushed from the stub server. The
 * @Before method signs a driver in and opens the map; pushOffer adds an offer with a lifetime and
 * number of stops, hands its push to the app, waits for the offer screen and reads the offer id
 * from that screen's intent. Tests then slide, tap or wait, and check both the screen and the
 * backend's offer status, log or the order id the app stores.
 */
package com.rendatix.driver.offer

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apollo.AcceptOfferMutation
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.FusedLocationApiOnDevice
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.GeofencingOnDevice
import com.rendatix.driverapp.PlayServicesClientOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Offers pushed to the signed-in driver's program (Firebase hands them to its messaging service), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, PlayServicesClientOnDevice::class,
    FusedLocationApiOnDevice::class, GeofencingOnDevice::class, UnrootedDevice::class, RealTabHost::class, RealTabSpec::class])
class OfferTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = AppDriver(server)

    /** The signed-in driver, location allowed, has the program open on its map. */
    @Before
    fun onTheMap() {
        signIn(driver.app, server, backend.driver("11987654321"))
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.launch()
    }

    @After
    fun stop() = server.stop()

    /** The server pushes a new offer of [stops] stops, open [seconds]: the offer the program shows then. */
    private fun pushOffer(seconds: Long = 60, stops: Int = 2): Int {
        // Seconds become the milliseconds the backend takes; the offer's push data is what the
        // messaging service is given.
        driver.push(backend.offerPush(backend.addOffer(seconds * 1000, stops)))
        // Waiting for acceptButton as well as the screen class means the offer screen has shown
        // its contents before its id is read.
        driver.await { driver.current is OfferActivity && driver.shows("acceptButton") }
        return shownOffer()
    }

    /**
     * The offer id travels as a string extra; the !! fails the test if the screen was started
     * without it.
     */
    private fun shownOffer() = driver.current.intent.getStringExtra(OfferActivity.INTENT_EXTRA_OFFER_ID)!!.toInt()

    @Test
    fun anOfferLeftUnansweredExpiresAndTheOneQueuedBehindItIsShown() {
        // Three seconds keeps the expiry within the test's own wait.
        val first = pushOffer(3)
        // The offer step pushes a second offer while the first is on screen; it waits behind it,
        // so the first is still shown.
        driver.step("offer")
        assertEquals(first, shownOffer())

        driver.step("wait 3")
        // The queued offer is expected to be first + 1, the next id the backend hands out.
        driver.await { driver.current is OfferActivity && shownOffer() == first + 1 }
        assertEquals(driver.app.getString(R.string.toast_order_expired), ShadowToast.getTextOfLatestToast())
        // The backend's log for the first offer records that the app presented it.
        assertTrue(backend.offerLog(first).contains("oferta-apresentada"))
    }

    @Test
    fun acceptingOpensTheOrderOfTheOffer() {
        val offer = pushOffer()
        driver.step("slide acceptButton")

        driver.await { driver.current is OrderCorpActivity }
        assertEquals(Backend.OfferStatus.ACCEPTED, backend.offerStatus(offer))
        // Accepting stores the offer's id as the current order.
        assertEquals(offer, UserPref.getCurrentOrderId(driver.app))
    }

    @Test
    fun theExpandedOfferListsItsWaypointsAndAcceptingThereOpensTheOrder() {
        val offer = pushOffer(stops = 4)
        driver.step("tap moreWaypointsButton")
        assertEquals(OfferExpandedActivity::class.java, driver.current.javaClass)
        // Measuring and laying out the list at 480 by 1600 makes it create row views, and
        // childCount counts only those laid out.
        val list = driver.current.findViewById<RecyclerView>(R.id.waypointsRecyclerView).apply { measure(0, 0); layout(0, 0, 480, 1600) }
        val text = { row: Int, id: Int -> list.getChildAt(row).findViewById<TextView>(id).text.toString() }
        // The expected rows come from the push payload's waypoints, each printed as primary text,
        // " - ", secondary text.
        val waypoints = JSONObject(backend.offerPush(offer)["payload"]!!).getJSONArray("waypoints").let { w -> (0 until w.length()).map(w::getString) }
        assertEquals(waypoints, (0 until list.childCount).map { text(it, R.id.waypointText) + " - " + text(it, R.id.waypointTextSecondary) })
        // Only the first and last rows are checked for their start and end labels.
        assertEquals(listOf("Início", "Fim"), listOf(text(0, R.id.label), text(list.childCount - 1, R.id.label)))

        driver.step("slide acceptButton")
        driver.await { driver.current is OrderCorpActivity }
        assertEquals(Backend.OfferStatus.ACCEPTED, backend.offerStatus(offer))
    }

    @Test
    fun acceptingAnOfferAnotherDriverTookShowsTheFailure() {
        val offer = pushOffer()
        val other = backend.addDriver("11912345678", "Outra Motorista", "outra@exemplo.com.br")
        // A second driver accepts the same offer through its own GraphQL client first, so the
        // app's accept reaches an offer already taken.
        runBlocking { StandInClients(server, other).apollo.mutation(AcceptOfferMutation.builder().offerId(offer).offerChannel("offer_round").build()) }
        driver.step("slide acceptButton")

        driver.await { driver.shows("Esta oferta não está mais disponível") }
        assertEquals(OfferActivity::class.java, driver.current.javaClass)
        // Zero means no current order was stored.
        assertEquals(0, UserPref.getCurrentOrderId(driver.app))
    }
}
