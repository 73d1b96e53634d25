package com.rendatix.driverapp.legacy.activity

import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order of an offer the driver accepted, run from the program's start (MainApplication, the start harness). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, UnrootedDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderCorpActivityTest {

    private val server = StubServer(Backend()).start()
    private val driver = AppDriver(server)

    @After
    fun stop() = server.stop()

    @Test
    fun checkingInAndOutOfAWaypointSendsBothCheckpointsAndMovesToTheNextPoint() {
        driver.launch()
        listOf("allow ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", "tap Já tenho cadastro", "type phoneFieldEI 11987654321",
            "tap confirmButtonEB", "sms verifyTokenFieldEI 11987654321", "tap validateButtonEB",
            // at the first stop of the server's orders, an offer is pushed and accepted
            "location ${Backend.stopLatitude(0)} ${Backend.STOP_LONGITUDE}", "offer", "slide acceptButton").forEach(driver::step)
        assertEquals(OrderCorpActivity::class.java, driver.current.javaClass)

        // delivered without the receiver's signature: the skip screen gives the reason back
        listOf("tap Cheguei", "tap Entregar sem assinatura", "tap Deixei com o porteiro", "tap skip_protocol_confirm").forEach(driver::step)
        val backend = server.backend()
        idleUntil(20_000) { backend.checkpoints(driver.lastOffer).size == 2 && backend.tasks(driver.lastOffer).isNotEmpty() }
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(driver.lastOffer))
        assertEquals(1, UserPref.getCurrentOrder(driver.app).currentWaypoint.index)
    }
}
