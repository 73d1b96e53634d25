/*
 * Tests logging in from the Welcome screen against a fresh stub server: the driver types a number,
 * the backend records the code it sends, and the code is typed back. One test follows a full
 * login, checks what the app stores in UserPref and the push token the server holds, then logs out
 * and logs in again; the other checks how the phone field gates the confirm button and how a wrong
 * code is refused. PHONE ties the typed number to the backend's driver record read into me.
 */
package com.rendatix.driver.login

import android.Manifest
import android.view.Gravity
import com.rendatix.driver.login.ui.LoginActivity
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.FusedLocationApiOnDevice
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesClientOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login from the program's start (Welcome's "Já tenho cadastro"), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, PlayServicesClientOnDevice::class,
    FusedLocationApiOnDevice::class, UnrootedDevice::class])
class LoginTest {

    private val server = StubServer(Backend()).start()
    /**
     * The backend already has a driver for PHONE; its email, key and id are what the app should
     * store after login.
     */
    private val me = server.backend().driver(PHONE)
    private val driver = AppDriver(server)

    @After
    fun stop() = server.stop()

    /** From Welcome, the driver types the number and asks for the code. */
    private fun askForTheCode() =
        listOf("tap Já tenho cadastro", "type phoneFieldEI $PHONE", "tap confirmButtonEB").forEach(driver::step)

    @Test
    fun theSmsCodeLogsTheDriverInAndTheNextLoginUsesItWithoutANewSms() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.launch()
        // Firebase hands the device's push token to the app's messaging service
        Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get().onNewToken("token-do-aparelho")
        askForTheCode()
        driver.await { driver.shows("verifyTokenFieldEI") }
        // The code is kept to compare after the second login, which must not cause a new one to be
        // sent.
        val code = server.backend().sentCode(PHONE)
        // The sms step types the backend's code for PHONE into the field.
        listOf("sms verifyTokenFieldEI $PHONE", "tap validateButtonEB").forEach(driver::step)

        driver.await { driver.current is MainActivity }
        assertEquals(listOf(me.email, me.apiKey, me.pk.toString()),
            listOf(UserPref.getEmail(driver.app), UserPref.getKey(driver.app), UserPref.getId(driver.app)))
        assertEquals("token-do-aparelho", me.pushToken)

        (driver.current as MainActivity).mDrawerLayout.openDrawer(Gravity.START, false)
        listOf("tap drawer_logout", "tap positiveButton").forEach(driver::step)
        driver.await { driver.current is WelcomeActivity }
        askForTheCode()
        driver.await { driver.current is MainActivity }
        // The code is still the first one, so the second login sent no new SMS, and the stored key
        // is the same driver's.
        assertEquals(code, server.backend().sentCode(PHONE))
        assertEquals(me.apiKey, UserPref.getKey(driver.app))
    }

    @Test
    fun onlyAWholeNumberCanBeSentAndAWrongCodeIsRefusedWithTheServersMessage() {
        driver.launch()
        driver.step("tap Já tenho cadastro")
        // Six digits are not a whole number, so the confirm button stays disabled until all eleven
        // are typed.
        driver.step("type phoneFieldEI 119876")
        assertFalse(driver.view("confirmButtonEB").isEnabled)
        driver.step("type phoneFieldEI $PHONE")
        assertTrue(driver.view("confirmButtonEB").isEnabled)

        driver.step("tap confirmButtonEB")
        driver.await { driver.shows("verifyTokenFieldEI") }
        // Types whichever of 0000 and 1111 differs from the real code, so the entry is always
        // wrong.
        driver.step("type verifyTokenFieldEI " + if (server.backend().sentCode(PHONE) == "0000") "1111" else "0000")
        driver.step("tap validateButtonEB")
        driver.await { driver.shows("Código inválido") }
        // The app stays on the login screen and no key is stored.
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertEquals("", UserPref.getKey(driver.app))
    }

    private companion object {
        const val PHONE = "11987654321"
    }
}
