/*
 * Runs the app under Robolectric against a stub backend and checks where startup lands and what
 * the server records. Each test gets its own StubServer, started as the test object is built and
 * stopped afterwards, plus an AppDriver bound to it. A test sets the driver's state on the
 * backend, launches, runs scripted steps, then asserts on the current activity, the visible texts
 * and the backend's logs or positions. signInAvailable is the shared setup: launch, grant
 * location, give a fix, log in and hold the availability button.
 */
package com.rendatix.driverapp

import android.Manifest
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start as MainApplication and the manifest join it (see AppStart). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, PlayServicesClientOnDevice::class,
    FusedLocationApiOnDevice::class, GeofencingOnDevice::class, UnrootedDevice::class, RealTabHost::class, RealTabSpec::class])
class AppStartTest {

    /**
     * JUnit builds a new instance per test method, so every test starts from an empty Backend.
     */
    private val server = StubServer(Backend()).start()
    private val driver = AppDriver(server)

    @After
    fun stopServer() = server.stop()

    @Test
    fun loggedOutTheSplashOpensWelcome() {
        // Confirms the manifest wires MainApplication as the application class.
        assertTrue(driver.app is MainApplication)
        assertEquals(WelcomeActivity::class.java, driver.launch().javaClass)
    }

    @Test
    fun loggedInHomeRoutesByTheDriversStatus() {
        // Permissions are granted directly here, whereas signInAvailable grants them through an
        // allow step.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Backend flags are set before launch so the first status the app reads is incomplete
        // registration with an unverified e-mail.
        server.backend().driver(PHONE).operationalStatus = DriverOperationStatus.INCOMPLETE_REGISTER.status
        server.backend().driver(PHONE).emailVerified = false
        driver.launch()
        driver.logIn(PHONE)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().contains("Confirme seu e-mail"))

        // No second logIn: the session survives the relaunch, and only the e-mail flag changes
        // which text home shows.
        server.backend().driver(PHONE).emailVerified = true
        driver.launch()
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().contains("Aceito os termos"))
    }

    @Test
    fun aDriverWhoseAccessIsBlockedIsLoggedOutAndToldSo() {
        // signIn sets up the session without the UI; the block is set after it, so it is this
        // launch that meets it.
        signIn(driver.app, server, server.backend().driver(PHONE))
        server.backend().driver(PHONE).accessBlocked = true
        driver.launch()
        assertEquals(WelcomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().contains("Seu acesso ao app foi bloqueado. Fale com o suporte para saber mais."))
    }

    @Test
    fun aWebOfferRejectedOnItsPageIsLoggedAtTheServer() {
        // addBag returns the offer id later used to read that offer's log.
        val offer = server.backend().addBag("LACRE-0042")
        signInAvailable()
        listOf("allow CAMERA", "drawer", "tap drawer_self_service", "type manual_input_sheet_input LACRE-0042",
            "tap manual_input_sheet_confirm_button", "bridge onRejectOffer").forEach(driver::step)
        // Checked through idleUntil rather than a one-shot assert, so the entry may reach the log
        // after the last step returns.
        idleUntil { server.backend().offerLog(offer).contains("oferta-rejeitada") }
    }

    private fun signInAvailable() {
        driver.launch()
        // The permission step comes before the location step, so the fix is given with access
        // already allowed.
        listOf("allow ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", "location -23.5610 -46.6560").forEach(driver::step)
        driver.logIn(PHONE)
        driver.step("hold Ficar disponível")
    }

    @Test
    fun holdingTheMapsButtonSwitchesTheAvailabilityAndAnAvailableDriverSendsItsPositions() {
        signInAvailable()
        val me = server.backend().driver(PHONE)
        assertTrue(me.available)
        assertTrue(driver.texts().contains("Disponível para pedidos"))

        driver.step("location -23.5620 -46.6570")
        driver.step("wait 61")
        // Exactly one position must have been sent; coordinates are read with longitude at index 0
        // and latitude at index 1, so the fix -23.5620 -46.6570 shows up as -46.657 then -23.562.
        val sent = JSONObject(server.backend().positions(me).single()).getJSONObject("pos").getJSONArray("coordinates")
        assertEquals(-46.657, sent.getDouble(0), 0.001)
        assertEquals(-23.562, sent.getDouble(1), 0.001)
        // the first round had no fix yet to send
        assertTrue(server.backend().logs().any { it[0] == "location_is_too_old" })
        driver.step("hold Ficar indisponível")
        assertFalse(me.available)
        assertTrue(driver.texts().contains("Indisponível"))
    }

    @Test
    fun theSecondOfferOpensOnceTheFirstIsAnswered() {
        signInAvailable()
        driver.step("offer")
        // The first offer's id is read before the second offer arrives, since the second must not
        // replace the open screen.
        val first = driver.current.intent.getStringExtra(OfferActivity.INTENT_EXTRA_OFFER_ID)!!.toInt()
        driver.step("offer")
        driver.step("slide rejectButton")

        // Only after the first is rejected does OfferActivity show again, now carrying a different
        // offer id.
        assertEquals(OfferActivity::class.java, driver.current.javaClass)
        val second = driver.current.intent.getStringExtra(OfferActivity.INTENT_EXTRA_OFFER_ID)!!.toInt()
        assertNotEquals(first, second)
        assertTrue(server.backend().offerLog(first).contains("oferta-rejeitada"))
        assertTrue(server.backend().offerLog(second).contains("oferta-apresentada"))
    }

    private companion object {
        const val PHONE = "11987654321"
    }
}
