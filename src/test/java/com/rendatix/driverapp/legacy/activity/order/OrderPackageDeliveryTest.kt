package com.rendatix.driverapp.legacy.activity.order

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.CaptureSignatureActivity
import com.rendatix.driverapp.legacy.activity.OrderCorpActivityTest
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.activity.onlineDevice
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A pro order's delivery stop, package by package, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class OrderPackageDeliveryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = backend.driver("11987654321")

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: String? = null) = OkHttpClient().newCall(Request.Builder().url("${server.url()}/$path")
        .header("Authorization", "ApiKey ${driver.email}:${driver.apiKey}")
        .apply { if (body != null) post(RequestBody.create(MediaType.parse("application/json"), body)) }.build()).execute().body()!!.string()

    @Test
    fun eachPackageDeliveredWithASignatureIsUploadedAndTheStopIsLeftForTheNext() {
        signInOnADevice(app, server, driver)
        // a three-stop pro order: picked up at the distribution centre, the driver has arrived at the first delivery
        val orderId = backend.addProOrder(driver, 3, "25.00")
        val now = System.currentTimeMillis()
        listOf("check-in/0", "check-out/0", "check-in/1").forEach { call("pedidos/$orderId/$it/", """{"date": $now}""") }
        UserPref.saveCurrentOrder(app, MainApplication.gson.fromJson(call("pedidos/$orderId"), Order::class.java))

        // the order screen opens the delivery of the stop's packages
        val order = Robolectric.buildActivity(OrderProActivity::class.java,
            Intent(app, OrderProActivity::class.java).putExtra("order", UserPref.getCurrentOrder(app))).setup().get()
        val deliver = shadowOf(order).nextStartedActivityForResult
        assertEquals(OrderPackageDeliveryActivity::class.java.name, deliver.intent.component!!.className)
        val delivery = Robolectric.buildActivity(OrderPackageDeliveryActivity::class.java, deliver.intent).setup().get()

        // the package is chosen, delivered, and the receiver signs
        val group = delivery.findViewById<LinearLayout>(R.id.list).getChildAt(0)
        group.findViewById<LinearLayout>(R.id.packages).getChildAt(0).performClick()
        idleUntil { delivery.findViewById<View>(R.id.delivery) != null }
        delivery.findViewById<View>(R.id.delivery).performClick()
        val sign = shadowOf(delivery).nextStartedActivityForResult
        val signature = Robolectric.buildActivity(RequestSignatureActivity::class.java, sign.intent).setup().get()
        signature.findViewById<EditText>(R.id.signature_name).setText("Maria Souza")
        signature.findViewById<EditText>(R.id.signature_doc).setText("123456789")
        signature.findViewById<View>(R.id.button_signature).performClick()
        val started = shadowOf(signature).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(CaptureSignatureActivity::class.java, started.intent).setup().get()
        val pad = capture.findViewById<ViewGroup>(R.id.signature_pad).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        capture.findViewById<View>(R.id.signature_save).performClick()
        shadowOf(signature).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        shadowOf(delivery).receiveResult(sign.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)

        // no package left: the stop goes back done, its task and the check-out are sent, the order moves on
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).resultCode)
        shadowOf(order).receiveResult(deliver.intent, shadowOf(delivery).resultCode, shadowOf(delivery).resultIntent)
        idleUntil { backend.checkpoints(orderId).size == 4 && backend.signatures(orderId).isNotEmpty() }
        assertEquals("out 1", backend.checkpoints(orderId)[3])
        assertEquals(listOf("assinaturas/$orderId/1.png"), backend.signatures(orderId))
        val task = JSONArray(backend.tasks(orderId).single()).getJSONObject(0)
        assertEquals("[${orderId * 100L + 1}] 2 Maria Souza", "${task.getJSONArray("tasks")} ${task.getJSONObject("ack").getInt("status")} "
            + task.getJSONObject("ack").getString("signed_by_name"))
        idleUntil { order.order.currentWaypoint.index == 2 }
    }
}

/** Signed in as the driver, with the base URL setting pointed at the server, on a charged device that is online and plays sounds. */
fun signInOnADevice(app: Application, server: StubServer, driver: Backend.Driver) {
    signIn(app, server, driver)
    onlineDevice(app)
}
