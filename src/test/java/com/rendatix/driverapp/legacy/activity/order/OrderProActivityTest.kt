/*
 * Covers a pro order taken on the legacy offer screen: the pickup at the distribution centre and a
 * wave pickup with a reported package. pickedUpProOrder signs in, accepts the offer and holds
 * "arrived". It then passes the package check and signature screens' results back to the order
 * screen by hand and returns that screen at the first delivery. Other tests reuse it. The wave
 * test skips the server: it saves an order to UserPref and builds the pickup screen with no
 * intent, so that saved order is all the screen works on. Main-looper idles let list clicks and
 * dialogs settle between steps.
 */
package com.rendatix.driverapp.legacy.activity.order

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.acceptOfferOnTheLegacyScreen
import com.rendatix.driverapp.legacy.activity.atStop
import com.rendatix.driverapp.legacy.activity.hold
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.activity.receiverSigns
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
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

    /**
     * Tests in this class share no state across runs, because JUnit builds a new instance and
     * starts a new server for each test.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun pickingUpAtTheDistributionCentreChecksThePackagesSendsTheCheckpointsAndMovesToTheDelivery() {
        val orderId = backend.addProOffer(60_000)
        val activity = pickedUpProOrder(app, server, orderId)

        // the tasks and the checkout are sent; the order moves on with the order the server answered
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(orderId))
        // One task upload, for the picked-up package.
        assertEquals(1, backend.tasks(orderId).size)
        // Index 1 is the first delivery, taken from the order the server answered.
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
        // Built with no intent, so the order comes only from the one saved in UserPref just above.
        val pickup = Robolectric.buildActivity(OrderProWavePickupActivity::class.java).setup().get()
        row(pickup, R.id.fragment_package_bag_list_listview).performClick()
        // Idling lets the bag click fill the package list before its row is read.
        shadowOf(Looper.getMainLooper()).idle()
        row(pickup, R.id.fragment_package_list_listview).findViewById<View>(R.id.package_in_bag_button_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The first reason listed under the package's report.
        pickup.findViewById<ViewGroup>(R.id.reports).getChildAt(0).performClick()
        // Confirms the reason in the dialog that follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The pickup ends with RESULT_OK even though its only package was not collected.
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)
        // 12 is the id that the saved JSON gives to "Pacote não encontrado", so the chosen reason
        // is stored as the task's protocol status in the saved order.
        assertEquals(12, UserPref.getCurrentOrder(app).currentWaypoint.tasks[0].protocol.status)
    }

    /**
     * A ListView builds no rows until it is measured and laid out. The fixed 480×800 layout makes
     * it create at least the first row, so getChildAt(0) returns that row.
     */
    private fun row(activity: Activity, list: Int): View =
        activity.findViewById<ListView>(list).apply { measure(0, 0); layout(0, 0, 480, 800) }.getChildAt(0)
}

/**
 * The signed-in driver, at the distribution centre, accepts the pro offer on the legacy offer screen and picks the
 * package up: holds "arrived", checks the package, and the person handing it over signs. The order screen, at the first delivery.
 */
fun pickedUpProOrder(app: Application, server: StubServer, orderId: Int): OrderProActivity {
    // The driver that the backend knows by this login.
    signInOnADevice(app, server, server.backend().driver("11987654321"))
    // The device is placed at stop 0 before the order opens, so the driver arrives at the
    // distribution centre.
    atStop(app, 0)
    // Accepting the offer on the legacy screen starts the order screen, which is built from that
    // start.
    val activity = open<OrderProActivity>(acceptOfferOnTheLegacyScreen(app, server, orderId))
    idleUntil { activity.findViewById<View>(R.id.fragment_pro_button_arrived)?.isShown == true }
    hold(activity.findViewById(R.id.fragment_pro_button_arrived))

    // the package is checked
    idleUntil { server.backend().checkpoints(orderId).isNotEmpty() }
    // Taking the started activity removes it from the shadow's queue, so the next read gets the
    // signature screen.
    val check = shadowOf(activity).nextStartedActivityForResult
    assertEquals(OrderCheckPackagePickupActivity::class.java.name, check.intent.component!!.className)
    val pickup = Robolectric.buildActivity(OrderCheckPackagePickupActivity::class.java, check.intent).setup().get()
    idleUntil { pickup.findViewById<View>(R.id.button_check) != null }
    pickup.findViewById<View>(R.id.button_check).performClick()
    // Passing the check screen's result back is what makes the order screen start the signature
    // request.
    shadowOf(activity).receiveResult(check.intent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)

    // the person handing it over gives name and document and signs; the signature screen closes done
    val sign = shadowOf(activity).nextStartedActivityForResult
    val signature = Robolectric.buildActivity(RequestSignatureActivity::class.java, sign.intent).setup().get()
    idleUntil { signature.findViewById<View>(R.id.button_signature) != null }
    receiverSigns(signature, "Ana Souza", "123456789")
    // The result code is only final once the signature screen finishes, so the test waits for that
    // before reading it.
    idleUntil { signature.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(signature).resultCode)
    // After this result the order screen sends the checkout and moves to the first delivery.
    // Callers wait on the backend or on the waypoint index for that.
    shadowOf(activity).receiveResult(sign.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)
    // The same order screen, reused by callers to drive the delivery.
    return activity
}
