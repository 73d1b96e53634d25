package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The receiver's signature at a stop of an accepted offer's order, from the order screen (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class RequestSignatureTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aReceiverWithoutAFullNameIsRefusedAndAFullOnesSignatureIsStoredAndUploaded() {
        val orderId = server.backend().addOffer()
        val screen = acceptedOrderScreen(app, server, orderId)
        screen.findViewById<View>(R.id.button_check_in).performClick()
        idleUntil { screen.findViewById<View>(R.id.button_signature)?.isShown == true }
        screen.findViewById<View>(R.id.button_signature).performClick()
        val activity = open<RequestSignatureActivity>(nextStarted(app))
        idleUntil { activity.findViewById<View>(R.id.button_signature) != null }
        val name = activity.findViewById<EditText>(R.id.signature_name)

        name.setText("Ana")
        activity.findViewById<View>(R.id.button_signature).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        name.setText("Ana Souza")
        activity.findViewById<View>(R.id.button_signature).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureSignatureActivity::class.java.name, started.intent.component!!.className)

        // the receiver signs on the capture screen
        val capture = Robolectric.buildActivity(CaptureSignatureActivity::class.java, started.intent).setup().get()
        val pad = capture.findViewById<ViewGroup>(R.id.signature_pad).getChildAt(0)
        val now = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        capture.findViewById<View>(R.id.signature_save).performClick()
        shadowOf(activity).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)

        assertEquals(1, DBSignature(app).selectSignatures().size)
        idleUntil { server.backend().signatures(orderId).isNotEmpty() }
        assertEquals(listOf("assinaturas/$orderId/0.png"), server.backend().signatures(orderId))
    }
}
