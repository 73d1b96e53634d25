/*
 * Runs a signature request end to end in Robolectric against a stub server. The order screen
 * checks in, and its signature button opens RequestSignatureActivity. A name of one word is
 * refused there, and a full name leads to capture, a stored row and an upload. JUnit builds a new
 * instance for each test, so each test gets its own started server, which is stopped after the
 * test.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.sqlite.DBSignature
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
import org.robolectric.annotation.Config

/** The receiver's signature at a stop of an accepted offer's order, from the order screen (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class RequestSignatureTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The server starts while the instance is built, before the test body runs, so the backend is
     * ready when the offer is added.
     */
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aReceiverWithoutAFullNameIsRefusedAndAFullOnesSignatureIsStoredAndUploaded() {
        val orderId = server.backend().addOffer()
        val screen = acceptedOrderScreen(app, server, orderId)
        screen.findViewById<View>(R.id.button_check_in).performClick()
        // The signature button appears only once the check-in is processed, so the test waits for
        // it before tapping.
        idleUntil { screen.findViewById<View>(R.id.button_signature)?.isShown == true }
        screen.findViewById<View>(R.id.button_signature).performClick()
        // Builds the screen the order screen just started, from that start's intent.
        val activity = open<RequestSignatureActivity>(nextStarted(app))
        idleUntil { activity.findViewById<View>(R.id.button_signature) != null }
        val name = activity.findViewById<EditText>(R.id.signature_name)

        // A single word is not a full name.
        name.setText("Ana")
        activity.findViewById<View>(R.id.button_signature).performClick()
        // No capture screen was started, so the one-word name was refused on the spot.
        assertNull(shadowOf(activity).nextStartedActivity)

        // a full name: the capture screen opens and the receiver signs
        receiverSigns(activity, "Ana Souza")

        // Exactly one signature is kept in the local database after the receiver signs.
        assertEquals(1, DBSignature(app).selectSignatures().size)
        idleUntil { server.backend().signatures(orderId).isNotEmpty() }
        // The uploaded file is named after the order and the stop. Here the order is at stop 0, so
        // the path ends in "/0.png".
        assertEquals(listOf("assinaturas/$orderId/0.png"), server.backend().signatures(orderId))
    }
}
