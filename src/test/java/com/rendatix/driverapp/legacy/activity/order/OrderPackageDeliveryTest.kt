/*
 * Tests a pro order's first delivery stop, package by package, on top of the pickup that
 * pickedUpProOrder performs. Each screen the order screen starts for a result is read from its
 * shadow and rebuilt from the same intent. Results are fed back by hand with receiveResult,
 * because activities built separately with Robolectric do not deliver results to one another. The
 * backend's checkpoint and signature counts tell the test when each asynchronous upload has
 * landed. The sign-in helper at the end is shared by the pro and retail order tests.
 */
package com.rendatix.driverapp.legacy.activity.order

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.activity.atStop
import com.rendatix.driverapp.legacy.activity.hold
import com.rendatix.driverapp.legacy.activity.onlineDevice
import com.rendatix.driverapp.legacy.activity.receiverSigns
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A pro order's delivery stop, package by package, in the order of an accepted offer (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderPackageDeliveryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    /**
     * One backend for the whole test, read for checkpoints, signatures and tasks.
     */
    private val backend = server.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun eachPackageDeliveredWithASignatureIsUploadedAndTheStopIsLeftForTheNext() {
        // a pro order picked up at the distribution centre; the driver arrives at the first delivery
        val orderId = backend.addProOffer(60_000, 3)
        // After this the pickup is done: "in 0" and "out 0" are sent and one signature is
        // uploaded.
        val order = pickedUpProOrder(app, server, orderId)
        // Places the device at stop 1 so that the arrival is at the first delivery.
        atStop(app, 1)
        idleUntil { order.findViewById<View>(R.id.fragment_pro_button_arrived)?.isShown == true }
        hold(order.findViewById(R.id.fragment_pro_button_arrived))
        // The count is 3 once this stop's check-in follows the pickup's two checkpoints.
        idleUntil { backend.checkpoints(orderId).size == 3 }

        // the order screen opens the delivery of the stop's packages
        val deliver = shadowOf(order).nextStartedActivityForResult
        // The started intent must target the delivery screen, or the rest of the test would drive
        // the wrong activity.
        assertEquals(OrderPackageDeliveryActivity::class.java.name, deliver.intent.component!!.className)
        // Built from the started intent, so the screen sees the extras that the order screen put
        // there.
        val delivery = Robolectric.buildActivity(OrderPackageDeliveryActivity::class.java, deliver.intent).setup().get()

        // the package is chosen, delivered, and the receiver signs
        val group = delivery.findViewById<LinearLayout>(R.id.list).getChildAt(0)
        // Opens the first package of the first group, which reveals the delivery button.
        group.findViewById<LinearLayout>(R.id.packages).getChildAt(0).performClick()
        idleUntil { delivery.findViewById<View>(R.id.delivery) != null }
        delivery.findViewById<View>(R.id.delivery).performClick()
        val sign = shadowOf(delivery).nextStartedActivityForResult
        val signature = Robolectric.buildActivity(RequestSignatureActivity::class.java, sign.intent).setup().get()
        receiverSigns(signature, "Maria Souza", "123456789")
        // The signature screen's result goes back under the intent it was started with, so its
        // request code matches.
        shadowOf(delivery).receiveResult(sign.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)

        // no package left: the stop goes back done, its task and the check-out are sent, the order moves on
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).resultCode)
        shadowOf(order).receiveResult(deliver.intent, shadowOf(delivery).resultCode, shadowOf(delivery).resultIntent)
        // Four checkpoints (in 0, out 0, in 1, out 1) and two signatures: one from the pickup, one
        // from this stop.
        idleUntil { backend.checkpoints(orderId).size == 4 && backend.signatures(orderId).size == 2 }
        assertEquals("out 1", backend.checkpoints(orderId)[3])
        // The second upload is named for stop 1.
        assertEquals("assinaturas/$orderId/1.png", backend.signatures(orderId)[1])
        val task = JSONArray(backend.tasks(orderId).last()).getJSONObject(0)
        // Task ids are orderId * 100 + stop, so order 5 gives task 501. One string checks the task
        // list, the ack status and the signer in a single assert, for example "[501] 2 Maria
        // Souza".
        assertEquals("[${orderId * 100L + 1}] 2 Maria Souza", "${task.getJSONArray("tasks")} ${task.getJSONObject("ack").getInt("status")} "
            + task.getJSONObject("ack").getString("signed_by_name"))
        // The order moves on only after the stop's result is received and processed.
        idleUntil { order.order.currentWaypoint.index == 2 }
    }
}

/** Signed in as the driver, with the base URL setting pointed at the server, on a charged device that is online and plays sounds. */
fun signInOnADevice(app: Application, server: StubServer, driver: Backend.Driver) {
    // Signing in comes first, then the device is made online.
    signIn(app, server, driver)
    onlineDevice(app)
}
