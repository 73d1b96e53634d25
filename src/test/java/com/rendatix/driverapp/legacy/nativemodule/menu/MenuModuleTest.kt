/*
 * Calls the drawer menu module as the bridge does, against a stub server. startActivity maps a
 * name to a screen and ignores names it does not know. logout must stop the background service,
 * open the welcome screen, clear the stored key and remove the driver's push token on the server.
 */
package com.rendatix.driverapp.legacy.nativemodule.menu

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.rendatix.driverapp.legacy.activity.retail.PairingTerminalActivity
import com.rendatix.driverapp.legacy.location.BackgroundService
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's React menu, called as the bridge calls it. */
@RunWith(RobolectricTestRunner::class)
class MenuModuleTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The module wraps the application context, so any screen it opens must carry
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private val menu = MenuModule(ReactApplicationContext(app))
    private val server = StubServer(Backend()).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theMenuOpensTheTerminalPairingScreenAndNothingForAnUnknownName() {
        menu.startActivity("PairingActivity")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PairingTerminalActivity::class.java.name, started.component!!.className)
        // Masking with the flag checks only that it is set, whatever other flags come along.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        menu.startActivity("Extrato")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun logoutLogsTheDriverOutOnTheServerAndOnTheDeviceAsTheAppDoes() {
        BuildPref.setBaseUrl(app, server.url())
        val driver = server.backend().driver("11987654321")
        // A token is set so that its removal on the server can be seen.
        driver.pushToken = "token-do-aparelho"
        UserPref.setEmail(app, driver.email)
        UserPref.setKey(app, driver.apiKey)

        menu.logout()

        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The key is cleared asynchronously, so the test waits for it before checking the server.
        idleUntil { UserPref.getKey(app).isEmpty() }
        assertNull(driver.pushToken)
    }
}
