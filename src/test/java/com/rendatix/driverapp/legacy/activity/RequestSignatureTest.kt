package com.rendatix.driverapp.legacy.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBSignature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = OrderScreensTestApp::class)
class RequestSignatureTest {

    private val app: OrderScreensTestApp = ApplicationProvider.getApplicationContext()
    private var orderId = 0

    @Before
    fun setUp() {
        app.start()
        orderId = app.currentOrder(1)
    }

    @After
    fun stop() = app.server.stop()

    @Test
    fun aReceiverWithoutAFullNameIsRefusedAndAFullOnesSignatureIsStoredAndUploaded() {
        val order = UserPref.getCurrentOrder(app)
        val intent = Intent(app, RequestSignatureActivity::class.java).putExtra("order", order)
            .putExtra("task", order.currentWaypoint.tasks[0]).putExtra("back", true)
        val activity = Robolectric.buildActivity(RequestSignatureActivity::class.java, intent).setup().get()
        app.idleUntil { activity.findViewById<View>(R.id.button_signature) != null }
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
        app.idleUntil { app.server.backend().signatures(orderId).isNotEmpty() }
        assertEquals(listOf("assinaturas/$orderId/0.png"), app.server.backend().signatures(orderId))
    }
}
