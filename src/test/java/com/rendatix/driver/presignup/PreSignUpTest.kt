/*
 * Drives pre-sign-up end to end through AppDriver. personalData launches the app, opens sign-up,
 * picks a city and submits the name, e-mail and CPF. Each test then goes on with the phone number,
 * the SMS code and the referral screen. The tests check both the screens shown and what the server
 * recorded, such as the driver's data, the key in UserPref and the referral link.
 */
package com.rendatix.driver.presignup

import android.widget.Spinner
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pre-sign-up from the program's start (Welcome's "Quero me cadastrar"), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, UnrootedDevice::class])
class PreSignUpTest {

    /**
     * The server starts when the class is instantiated, which JUnit does for each test, so every
     * test has a fresh backend that stop closes afterwards.
     */
    private val server = StubServer(Backend()).start()
    private val driver = AppDriver(server)

    @After
    fun stop() = server.stop()

    /** From Welcome, the new driver fills in the personal data (Rio de Janeiro, the second city) and sends them; [first] runs as the screen opens. */
    private fun personalData(email: String, cpf: String, vararg first: String) {
        driver.launch()
        // The extra steps run right after the sign-up screen opens and before the city is chosen,
        // so a rotate recreates the form before it is filled.
        listOf("tap Quero me cadastrar", *first).forEach(driver::step)
        (driver.view("cityFieldSV") as Spinner).setSelection(1)
        listOf("type nameFieldEI Maria Souza", "type emailFieldEI $email", "type cpfFieldEI $cpf", "tap confirmButtonEB").forEach(driver::step)
    }

    @Test
    fun aNewDriverRegistersWithTheSmsCodeAndIsLinkedToTheDriverWhoReferredIt() {
        personalData("maria@exemplo.com.br", "529.982.247-25")
        listOf("type phoneFieldEI $PHONE", "tap confirmButtonEB").forEach(driver::step)
        driver.await { driver.shows("verifyTokenFieldEI") }
        listOf("sms verifyTokenFieldEI $PHONE", "tap validateButtonEB").forEach(driver::step)
        driver.await { driver.shows("referralCodeInput") }
        // By now the server has created the driver, so its stored name, city and API key can be
        // compared with what the app sent and saved.
        val me = server.backend().driver(PHONE)
        assertEquals(listOf("Maria Souza", "rio-de-janeiro"), listOf(me.fullName, me.citySlug))
        assertEquals(me.apiKey, UserPref.getKey(driver.app))

        listOf("type referralCodeInput ZZZ999", "tap continueButton").forEach(driver::step)
        // An unknown code opens an error dialog, which must be dismissed before the real code is
        // typed.
        driver.await { driver.shows("Código de indicação não encontrado") }
        driver.step("tap positiveButton")
        val referrer = server.backend().driver("11987654321")
        listOf("type referralCodeInput ${referrer.referralCode}", "tap continueButton").forEach(driver::step)
        driver.await { driver.shows("Indicação registrada!") }
        assertEquals(referrer, me.referredBy)
        driver.step("tap positiveButton")
        driver.await { driver.shows("Confirme seu e-mail") }
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun eachScreenTurnedOnTheWayStillOpensTheNext() {
        // Rotates each screen of the flow once before using it, to check that it still advances
        // after being recreated.
        personalData("maria@exemplo.com.br", "529.982.247-25", "rotate")
        driver.await { driver.shows("phoneFieldEI") }
        listOf("rotate", "type phoneFieldEI $PHONE", "tap confirmButtonEB").forEach(driver::step)
        driver.await { driver.shows("verifyTokenFieldEI") }
        listOf("rotate", "sms verifyTokenFieldEI $PHONE", "tap validateButtonEB").forEach(driver::step)
        driver.await { driver.shows("referralCodeInput") }
    }

    @Test
    fun aBadCpfIsRefusedOnTheDeviceATakenEmailByTheServerAndSoIsAWrongSmsCode() {
        personalData("maria@exemplo.com.br", "123.456.789-00")
        assertTrue(driver.texts().toString(), driver.texts().contains("CPF inválido"))
        listOf("type cpfFieldEI 529.982.247-25", "type emailFieldEI motorista@exemplo.com.br", "tap confirmButtonEB").forEach(driver::step)
        driver.await { driver.shows("E-mail já cadastrado") }

        listOf("type emailFieldEI maria@exemplo.com.br", "tap confirmButtonEB").forEach(driver::step)
        driver.await { driver.shows("phoneFieldEI") }
        listOf("type phoneFieldEI $PHONE", "tap confirmButtonEB").forEach(driver::step)
        driver.await { driver.shows("verifyTokenFieldEI") }
        // Picks a code that always differs from the one sent: 1111 when the sent code is 0000,
        // otherwise 0000.
        driver.step("type verifyTokenFieldEI " + if (server.backend().sentCode(PHONE) == "0000") "1111" else "0000")
        driver.step("tap validateButtonEB")
        driver.await { driver.shows("Código inválido") }
        // A refused code must leave no driver on the server and no key on the device.
        assertNull(server.backend().driver(PHONE))
        assertEquals("", UserPref.getKey(driver.app))
    }

    private companion object {
        const val PHONE = "21998765432"
    }
}
