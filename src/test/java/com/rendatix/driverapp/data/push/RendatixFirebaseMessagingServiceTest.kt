/*
 * Drives the app's Firebase messaging service for a signed-in driver. A push must start the
 * background service, and a new token must reach the stub server. The record of started services
 * is cleared before the push, so the next started service is the one the push caused. Then
 * onNewToken is called on a freshly created service, and the test waits until the server's driver
 * record holds that token.
 */
package com.rendatix.driverapp.data.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.base.data.push.PAYLOAD_KEY
import com.rendatix.driverapp.legacy.activity.firebasePush
import com.rendatix.driverapp.legacy.location.BackgroundService
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Firebase hands a message and a new token to the app's service (MainApplication's component) of a logged-in driver. */
@RunWith(RobolectricTestRunner::class)
class RendatixFirebaseMessagingServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPushRestartsTheBackgroundServiceAndANewTokenReachesTheServer() {
        val driver = server.backend().driver("11987654321")
        signIn(app, server, driver)
        // Without this, any service started earlier would be returned first by nextStartedService
        // below.
        shadowOf(app).clearStartedServices()

        // firebasePush turns each map entry into a bundle string, so the message data holds one
        // JSON string under PAYLOAD_KEY.
        firebasePush(mapOf(PAYLOAD_KEY to JSONObject(mapOf("_code" to "NOTIFICATION", "title" to "Aviso", "message" to "m")).toString()))
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get().onNewToken("token-novo")
        // Polls until the server's record of the driver holds the new token, instead of asserting
        // it once.
        idleUntil { driver.pushToken == "token-novo" }
    }
}
