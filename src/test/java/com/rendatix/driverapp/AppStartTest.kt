package com.rendatix.driverapp

import android.Manifest
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start as MainApplication and the manifest join it (see AppStart). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class AppStartTest {

    private val server = StubServer(Backend()).start()
    private val driver = AppDriver(server)

    @After
    fun stopServer() = server.stop()

    @Test
    fun loggedOutTheSplashOpensWelcome() {
        assertTrue(driver.app is MainApplication)
        assertEquals(WelcomeActivity::class.java, driver.launch().javaClass)
    }

    @Test
    fun loggedInHomeRoutesByTheDriversStatus() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        server.backend().driver(PHONE).operationalStatus = DriverOperationStatus.INCOMPLETE_REGISTER.status
        server.backend().driver(PHONE).emailVerified = false
        driver.launch()
        listOf("tap Já tenho cadastro", "type phoneFieldEI $PHONE", "tap confirmButtonEB",
            "sms verifyTokenFieldEI $PHONE", "tap validateButtonEB").forEach(driver::step)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().contains("Confirme seu e-mail"))

        server.backend().driver(PHONE).emailVerified = true
        driver.launch()
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().contains("Aceito os termos"))
    }

    private companion object {
        const val PHONE = "11987654321"
    }
}
