/*
 * Covers two MainActivity flows against a StubServer. The first puts a finished order on the
 * server before the app signs in, then checks the map's today-so-far card. The second opens the
 * offer page through the scan screen and pushes a second offer while the page is up. It then calls
 * the page's bridge directly and checks that OfferQueue is empty. The helpers come from
 * MainScreensTest: fromTheDrawer and typeSeal.
 */
package com.rendatix.driverapp.ui.screen

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.offer.data.OfferQueue
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.activity.firebasePush
import com.rendatix.driverapp.legacy.activity.nextStarted
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map's today-so-far card and the offer WebView, signed in as the stand-in server's driver (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class MainScreensWebAndMapTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    /**
     * Used for the order, the raw HTTP call's credentials and sign-in, so all three concern one
     * driver.
     */
    private val driver = backend.driver("11987654321")

    @After
    fun tearDown() = server.stop()

    @Test
    fun todaySoFarShowsTheServersFigures() {
        // earlier today the driver finished an order of 42.50
        val order = backend.addOrder(driver, 1, "42.50")
        // Finishes the order directly over HTTP with the driver's ApiKey header, before the app is
        // signed in, so the card's figures can only come from the server; the response is closed
        // without being read.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/pedido/$order/finalizar/")
            .header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}")
            .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().close()
        signInOnADevice(app, server, driver)

        val map = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // the driver opens the card
        map.findViewById<View>(R.id.visibilityButton).performClick()
        // The finished count reaching 1 marks the server's answer as shown; the refused count and
        // total are read only after that.
        idleUntil { map.findViewById<TextView>(R.id.finishedValueTextView).text == "1" }
        assertEquals("0", map.findViewById<TextView>(R.id.refusedValueTextView).text)
        // The 42.50 sent to the server is expected back with a decimal comma; contains lets the
        // total carry a currency prefix.
        assertTrue(map.findViewById<TextView>(R.id.totalValueTextView).text.contains("42,50"))
    }

    @Test
    fun acceptingOnTheOfferPageClearsTheOffersWaitingInTheQueue() {
        backend.addBag("LACRE-0042")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        typeSeal(fromTheDrawer(app, server, R.id.drawer_self_service), "LACRE-0042")
        // The seal opens the offer page; its starting intent, taken with nextStarted, builds
        // OfferPushActivity through setup().
        val page = Robolectric.buildActivity(OfferPushActivity::class.java, nextStarted(app)).setup()
        // an offer pushed while the page is up waits in the queue
        val queued = backend.addOffer()
        firebasePush(backend.offerPush(queued))
        // The log holding exactly "oferta-recebida" shows that the app received the second offer
        // while the page was open, so it sits in the queue.
        idleUntil { backend.offerLog(queued) == listOf("oferta-recebida") }

        // the page's accept button has the offer accepted, then calls the app's bridge
        page.get().DriverAppInterface(page.get()).onAcceptOfferSuccess()

        // The whole queue is empty afterwards, including the offer pushed after the page opened.
        assertTrue(OfferQueue.isEmpty())
        page.get().finish()
        // The page is finished and its controller driven through pause, stop and destroy before
        // the test ends.
        page.pause().stop().destroy()
    }
}
