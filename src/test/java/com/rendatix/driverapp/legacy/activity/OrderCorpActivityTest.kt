/*
 * Tests the corporate order screen opened by accepting an offer. The first test checks in and
 * skips the signature at the first stop. It expects both checkpoints and one stored task list, and
 * the stored order moved on to waypoint index 1. The second test turns the network off before
 * checking in and confirms nothing reached the server. It then turns the network back on and
 * expects the single check-in to arrive.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The corporate order of an offer the driver accepted, in the screen the program opens for it (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderCorpActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun checkingInAndOutOfAWaypointSendsBothCheckpointsAndMovesToTheNextPoint() {
        val orderId = backend.addOffer()
        val activity = acceptedOrderScreen(app, server, orderId)

        // delivered without the receiver's signature: the skip screen gives the reason back
        checkInAndSkipTheSignature(app, activity)

        // Waits until there are two checkpoints and a task list, so neither of the assertions
        // below runs before the uploads have landed.
        idleUntil { backend.checkpoints(orderId).size == 2 && backend.tasks(orderId).isNotEmpty() }
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(orderId))
        assertEquals(1, backend.tasks(orderId).size)
        // Index 1 is the second waypoint: once the first is left, the stored order points at the
        // next one.
        assertEquals(1, UserPref.getCurrentOrder(app).currentWaypoint.index)
    }

    @Test
    fun aCheckInMadeOfflineWaitsAndReachesTheServerOnceTheDeviceIsBackOnline() {
        val orderId = backend.addOffer()
        val activity = acceptedOrderScreen(app, server, orderId)

        setOnline(app, false)
        activity.findViewById<View>(R.id.button_check_in).performClick()
        // A real second plus an idled main looper give any upload time to happen; the assertion
        // then shows the offline check-in was held back.
        Thread.sleep(1_000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(backend.checkpoints(orderId).isEmpty())

        setOnline(app, true)
        idleUntil { backend.checkpoints(orderId).isNotEmpty() }
        // Exactly one entry: turning the network back on sends the held check-in once.
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))
    }
}
