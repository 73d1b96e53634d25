/*
 * Checks that a request the server refuses sends the driver back to the welcome screen, logged
 * out. The test signs in through the stub server. It then overwrites the stored key, so the next
 * request carries a key the server rejects. Launching the app makes Home ask for the driver's
 * record, and the test waits until the welcome screen is current and the stored key is empty.
 */
package com.rendatix.driverapp.data.apollo

import android.content.Intent
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's GraphQL client, as MainApplication's component builds it, hands a refused call to ErrorNavigator. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, UnrootedDevice::class])
class ErrorNavigatorTest {

    /**
     * Started at construction, so each test instance runs against its own server, and tearDown
     * stops it.
     */
    private val server = StubServer(Backend()).start()
    private val driver = AppDriver(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun a401FromTheServerLogsTheDriverOutToTheWelcomeScreen() {
        // the phone keeps the key of an earlier login, which the server no longer knows
        signIn(driver.app, server, server.backend().driver("11987654321"))
        // Written after signIn, so this is the key the app holds when it launches.
        UserPref.setKey(driver.app, "chave-que-o-servidor-nao-conhece")

        // Home asks for the driver's record and is refused
        driver.launch()
        driver.await { driver.current is WelcomeActivity && UserPref.getKey(driver.app).isEmpty() }
        // Both flags together mean the welcome screen started in a fresh task, with the screens of
        // the refused session cleared from it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, driver.current.intent.flags)
    }
}
