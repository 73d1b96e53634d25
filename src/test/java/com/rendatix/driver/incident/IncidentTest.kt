/*
 * End-to-end tests of reporting a problem on an accepted order: each test signs a driver in
 * against the stub server, drives the app with AppDriver's text steps, plays support's side on the
 * backend and checks both the screens and the server's incident record. The report helper fixes
 * the order of steps: sign in, grant permissions, launch, put the GPS at the first stop, push and
 * accept the offer, run any extra steps, then pick the problem and confirm. Every test builds a
 * fresh server as a field and stops it in the @After method.
 */
package com.rendatix.driver.incident

import android.Manifest
import android.app.Activity
import android.widget.TextView
import com.rendatix.driver.incident.ui.IncidentActivity
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity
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
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A problem reported from the order screen ("Relatar problema") of an accepted offer's order, and support's answer (the stand-in server). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, PlayServicesClientOnDevice::class,
    FusedLocationApiOnDevice::class, GeofencingOnDevice::class, UnrootedDevice::class, RealTabHost::class, RealTabSpec::class])
class IncidentTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server and its own
     * backend state of drivers, offers and incidents.
     */
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = AppDriver(server)

    @After
    fun stop() = server.stop()

    /** The signed-in driver, at the first stop, takes the pushed [offer], does [onTheWay] and reports the problem on its order, which opens [screen]: the incident's id. */
    private fun report(problem: String, screen: Class<*>, offer: Int = backend.addOffer(), onTheWay: List<String> = emptyList()): Int {
        // Sign-in and permission grants happen before launch() starts the launcher activity, so
        // the first screen already has them.
        signIn(driver.app, server, backend.driver("11987654321"))
        // CALL_PHONE lets the phone workflow's call slide start the dialer.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE)
        driver.launch()
        driver.step("location ${Backend.stopLatitude(0)} ${Backend.STOP_LONGITUDE}")
        driver.push(backend.offerPush(offer))
        driver.await { driver.shows("acceptButton") }
        driver.step("slide acceptButton")
        // Extra steps run between accepting and reporting, so a test can move the order forward
        // first, as the second-stop test does.
        onTheWay.forEach(driver::step)
        driver.await { driver.shows("Relatar problema") }
        driver.step("tap Relatar problema")
        driver.await { driver.shows(problem) }
        listOf("tap $problem", "tap positiveButton").forEach(driver::step)
        // The problem picked decides which screen opens, so the test waits for the exact class it
        // expects.
        driver.await { driver.current.javaClass == screen }
        // The incident just reported is the backend's open one; the !! fails the test if none was
        // created.
        return backend.openIncident()!!
    }

    @Test
    fun theWaitingScreenFollowsTheIncidentUntilSupportResolvesItAndTheOrderGoesOn() {
        report("Problema com o veículo", IncidentActivity::class.java)
        driver.await { driver.shows("buttonSelfResolve") }

        // the screen asks the server every 30 seconds
        listOf("support acknowledge", "wait 30").forEach(driver::step)
        driver.await { driver.shows("O suporte já está cuidando deste Deu Ruim") }
        // The words after "support resolve" become the resolution text that the screen shows once
        // buttonSeeResolution is tapped.
        listOf("support resolve O destinatário vai buscar na agência", "wait 30").forEach(driver::step)
        driver.await { driver.shows("buttonSeeResolution") }
        driver.step("tap buttonSeeResolution")
        assertTrue(driver.texts().contains("O destinatário vai buscar na agência"))
        driver.step("tap Continuar")
        driver.await { driver.current is OrderCorpActivity }
    }

    @Test
    fun aProblemReportedOnTheWayToTheSecondStopIsAboutThatStop() {
        // an order of three stops, the first two in different places
        val (offer, stops) = generateSequence { backend.addOffer(60_000, 3) }
            .map { it to JSONObject(backend.offerPush(it)["payload"]!!).getJSONArray("waypoints") }.first { (_, w) -> w[0] != w[1] }
        // These steps finish the first stop without a signature and move the GPS to stop 1, so the
        // problem is reported on the way to the second stop.
        report("Problema com o veículo", IncidentActivity::class.java, offer, listOf("tap Cheguei", "tap Entregar sem assinatura",
            "tap Deixei com o porteiro", "tap skip_protocol_confirm", "location ${Backend.stopLatitude(1)} ${Backend.STOP_LONGITUDE}"))

        // the order summary of the waiting screen names the second stop
        driver.step("tap action_address")
        // The push payload joins the address parts with " - " while the screen joins them with ",
        // ", hence the replace on the expected text.
        assertEquals(stops.getString(1).replace(" - ", ", "), (driver.view("summaryAddress") as TextView).text.toString())
    }

    @Test
    fun aMessageReachesSupportAndSelfResolvingClosesTheIncident() {
        val id = report("Problema com o veículo", IncidentActivity::class.java)
        driver.await { driver.shows("messageInput") }
        listOf("type messageInput O pneu furou", "tap buttonSendMessage").forEach(driver::step)
        // Sending is asynchronous, so the test polls until the backend holds exactly this one
        // message.
        idleUntil { backend.incident(id).messages == listOf("O pneu furou") }

        listOf("tap buttonSelfResolve", "tap positiveButton").forEach(driver::step)
        // Both must hold at once: the server marks the incident resolved and the app is back on
        // the order screen.
        driver.await { backend.incident(id).status == Backend.INCIDENT_RESOLVED && driver.current is OrderCorpActivity }
    }

    @Test
    fun cannotGoOnInThePhoneWorkflowWithSupportAsksForTheInterventionAndWaitsForIt() {
        val id = report("Destinatário ausente", IncidentPhoneActivity::class.java)
        driver.step("slide callSlide")
        // The call slide starts the dialer for a result; the recorded request is read to check it
        // dials the support number.
        val call = shadowOf(driver.current).nextStartedActivityForResult
        assertEquals("tel:${Backend.SUPPORT_PHONE}", call.intent.data.toString())
        // the call ends and the driver is back on the screen
        shadowOf(driver.current).receiveResult(call.intent, Activity.RESULT_OK, null)
        driver.await { driver.shows("resolutionFailedText") }
        driver.step("tap resolutionFailedText")

        // self-help is over: the waiting screen follows the incident
        driver.await { backend.incident(id).interventionRequested && driver.current is IncidentActivity }
    }
}
