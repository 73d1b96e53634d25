package com.rendatix.driverapp.legacy.activity.order

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.CaptureSignatureActivity
import com.rendatix.driverapp.legacy.activity.OrderCorpActivityTest
import com.rendatix.driverapp.legacy.activity.acceptOfferOnTheLegacyScreen
import com.rendatix.driverapp.legacy.activity.atStop
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import java.time.Duration
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** A pro order of an offer accepted on the legacy offer screen, in the screen the program opens for it (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class OrderProActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun pickingUpAtTheDistributionCentreChecksThePackagesSendsTheCheckpointsAndMovesToTheDelivery() {
        signInOnADevice(app, server, backend.driver("11987654321"))
        atStop(app, 0)
        val orderId = backend.addProOffer(60_000)
        val activity = open<OrderProActivity>(acceptOfferOnTheLegacyScreen(app, server, orderId))
        idleUntil { activity.findViewById<View>(R.id.fragment_pro_button_arrived)?.isShown == true }

        // the driver holds "arrived" through the countdown
        val now = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.fragment_pro_button_arrived)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idleUntil { backend.checkpoints(orderId).isNotEmpty() }
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))

        // the package is checked
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OrderCheckPackagePickupActivity::class.java.name, check.intent.component!!.className)
        val pickup = Robolectric.buildActivity(OrderCheckPackagePickupActivity::class.java, check.intent).setup().get()
        idleUntil { pickup.findViewById<View>(R.id.button_check) != null }
        pickup.findViewById<View>(R.id.button_check).performClick()
        shadowOf(activity).receiveResult(check.intent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)

        // the person handing it over gives name and document and signs
        val sign = shadowOf(activity).nextStartedActivityForResult
        val signature = Robolectric.buildActivity(RequestSignatureActivity::class.java, sign.intent).setup().get()
        idleUntil { signature.findViewById<View>(R.id.button_signature) != null }
        signature.findViewById<EditText>(R.id.signature_name).setText("Ana Souza")
        signature.findViewById<EditText>(R.id.signature_doc).setText("123456789")
        signature.findViewById<View>(R.id.button_signature).performClick()
        val started = shadowOf(signature).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(CaptureSignatureActivity::class.java, started.intent).setup().get()
        val pad = capture.findViewById<ViewGroup>(R.id.signature_pad).getChildAt(0)
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        capture.findViewById<View>(R.id.signature_save).performClick()
        shadowOf(signature).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)

        // the tasks and the checkout are sent; the screen closes with the order the server answered
        idleUntil { signature.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signature).resultCode)
        shadowOf(activity).receiveResult(sign.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(orderId))
        assertEquals(1, backend.tasks(orderId).size)
        assertEquals(1, activity.order.currentWaypoint.index)
    }

    @Test
    fun aPackageThatCantBePickedUpOnAWaveIsDoneWithTheReasonChosenAndThePickupEnds() {
        // the wave order as the order screen stores it: one bag with one package at the distribution centre
        UserPref.saveCurrentOrder(app, MainApplication.gson.fromJson("""{"id": 7, "is_pro": true, "pro_info": {"is_wave": true},
            "ack_statuses": [{"id": 2, "label": "Coletado"}, {"id": 12, "label": "Pacote não encontrado"}],
            "waypoints": [{"id": 1, "index": 0, "role": "dc", "tasks": [{"id": 3, "type": "p",
                "package": {"id": 5, "bag": "BAG-0001", "packageCodeItem": "5", "company": {"name": "Loja Central"}}}]},
                {"id": 2, "index": 1}]}""", Order::class.java))
        val pickup = Robolectric.buildActivity(OrderProWavePickupActivity::class.java).setup().get()
        row(pickup, R.id.fragment_package_bag_list_listview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(pickup, R.id.fragment_package_list_listview).findViewById<View>(R.id.package_in_bag_button_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        pickup.findViewById<ViewGroup>(R.id.reports).getChildAt(0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)
        assertEquals(12, UserPref.getCurrentOrder(app).currentWaypoint.tasks[0].protocol.status)
    }

    private fun row(activity: Activity, list: Int): View =
        activity.findViewById<ListView>(list).apply { measure(0, 0); layout(0, 0, 480, 800) }.getChildAt(0)
}
