/*
 * Robolectric tests that drive the app through AppDriver against a StubServer whose Backend holds
 * the driver's record, checking where Home routes and what the terms and e-mail screens send to
 * the server. Each test builds its own server, backend and record, and stop() shuts the server
 * afterwards. Tests set fields of the record before launch to choose the route, and some change it
 * mid-test to change the server's next answer.
 */
package com.rendatix.driverapp.ui.screen

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity
import com.rendatix.driverapp.ui.screen.permission.LocationPermissionActivity
import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's routes and the terms and e-mail screens it opens, from the program's start (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, UnrootedDevice::class])
class FirstScreensTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own server with a fresh
     * Backend.
     */
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    /**
     * The backend's record for the driver who logs in with PHONE; its fields decide what the
     * server answers the app.
     */
    private val me = backend.driver(PHONE)
    private val driver = AppDriver(server)

    @After
    fun stop() = server.stop()

    /** The program starts and the driver, of an incomplete register, logs in. */
    private fun loggedIn(emailVerified: Boolean = true) {
        // Set before launch and logIn, so the first answers the app gets after logging in already
        // carry this status and e-mail state.
        me.operationalStatus = DriverOperationStatus.INCOMPLETE_REGISTER.status
        me.emailVerified = emailVerified
        driver.launch()
        driver.logIn(PHONE)
    }

    @Test
    fun homeRegistersThePushTokenAndRoutesFromTheStoredRecordWithTheServerOutOfReach() {
        driver.launch()
        // Firebase hands the app its push token before anyone logs in
        Robolectric.buildService(RendatixFirebaseMessagingService::class.java, Intent()).create().get().onNewToken("token-1")
        driver.logIn(PHONE)
        // an enabled driver goes on to the map, through the location permission on a phone that has not given it yet
        driver.await { driver.current is LocationPermissionActivity && me.pushToken == "token-1" }

        // With the server stopped, the new launch can reach the permission screen only from what
        // the app kept from the earlier login.
        server.stop()
        driver.step("launch")
        driver.await { driver.current is LocationPermissionActivity }
    }

    @Test
    fun acceptingTheFullTermsMarksThemAcceptedOnTheServerAndHomeGoesOn() {
        loggedIn()
        driver.await { driver.texts().contains("Aceito os termos") }
        // the phone turned: the new Home routes to the terms again
        driver.step("rotate")
        driver.await { driver.texts().contains("Aceito os termos") }
        driver.step("tap fullTermsButton")
        assertEquals(TermsAndConditionsActivity::class.java, driver.current.javaClass)
        driver.await { driver.current.findViewById<TextView>(R.id.termsContentText).text.isNotEmpty() }

        driver.step("tap acceptTermsButton")
        driver.await { driver.current is NewHomeActivity }
        // The backend keeps the version the app accepted; it equals termsVersion only if the app
        // sent the version it loaded.
        assertEquals(backend.termsVersion, backend.acceptedTerms(me))
    }

    @Test
    fun termsOfAnOutdatedVersionAreRefused() {
        loggedIn()
        // An enabled button means the terms have loaded; the version changes after that, so the
        // app accepts a version the server no longer has.
        driver.await { driver.current.findViewById<View>(R.id.acceptTermsButton)?.isEnabled == true }

        backend.termsVersion = "3.0"
        driver.step("tap acceptTermsButton")
        driver.await { driver.texts().contains("Versão dos termos desatualizada") }
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // A refused accept leaves no accepted version on the backend.
        assertEquals(null, backend.acceptedTerms(me))
    }

    @Test
    fun resendingTheVerificationEmailSendsItOrShowsTheServersRefusal() {
        loggedIn(emailVerified = false)
        driver.step("tap resendEmailButton")
        assertEquals(EmailValidationActivity::class.java, driver.current.javaClass)
        val send = driver.view("resendEmailButton")
        driver.step("type resendEmailTextInput motorista@")
        // An address cut off at the @ turns the send button off.
        driver.await { !send.isEnabled }

        // meanwhile the driver confirmed the address from the e-mail
        me.emailVerified = true
        // The driver's own address, now verified, is refused, and the refusal shows as the input
        // layout's error.
        driver.step("type resendEmailTextInput ${me.email}")
        driver.step("tap resendEmailButton")
        val layout = driver.current.findViewById<TextInputLayout>(R.id.resendEmailInputLayout)
        driver.await { layout.error == "Este e-mail já foi confirmado" }

        driver.step("type resendEmailTextInput novo@exemplo.com.br")
        driver.step("tap resendEmailButton")
        driver.await {
            (driver.current as EmailValidationActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SuccessEmailValidationFragment
        }
        // Only the new address was sent; the refused try added nothing to the list.
        assertEquals(listOf("novo@exemplo.com.br"), backend.emailVerificationsSent())
    }

    private companion object {
        /**
         * The same number names the backend's record and the login.
         */
        const val PHONE = "11987654321"
    }
}
