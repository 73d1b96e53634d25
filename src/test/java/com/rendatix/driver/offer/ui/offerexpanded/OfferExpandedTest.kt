package com.rendatix.driver.offer.ui.offerexpanded

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalButton
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The offer's expanded screen as the offer screen opens it, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class OfferExpandedTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun itListsTheOffersWaypointsAndAcceptingThereOpensTheOrderAndClosesTheOffer() {
        val driver = backend.driver("11987654321")
        signIn(app, server, driver)
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = AudioManager.RINGER_MODE_SILENT
        val offerId = backend.addOffer()
        val payload = backend.offerPush(offerId)["payload"]!!
        // opened as the offer navigator opens it from the push
        val offerScreen = Robolectric.buildActivity(OfferActivity::class.java,
            OfferActivity.newIntent(app, Gson().fromJson(payload, DataOffer::class.java))).setup().get()
        offerScreen.findViewById<TextView>(R.id.moreWaypointsButton).performClick()
        val opened = shadowOf(offerScreen).nextStartedActivityForResult
        assertEquals(OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE, opened.requestCode)

        val screen = Robolectric.buildActivity(OfferExpandedActivity::class.java, opened.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.waypointsRecyclerView).apply { measure(0, 0); layout(0, 0, 480, 1600) }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val text = { row: Int, id: Int -> rows[row].findViewById<TextView>(id).text.toString() }
        val waypoints = JSONObject(payload).getJSONArray("waypoints").let { w -> (0 until w.length()).map { w.getString(it) } }
        assertEquals(waypoints, rows.indices.map { text(it, R.id.waypointText) + " - " + text(it, R.id.waypointTextSecondary) })
        assertEquals(listOf("Início", "Fim"), listOf(text(0, R.id.label), text(rows.lastIndex, R.id.label)))
        assertEquals(waypoints.size.toString(), screen.findViewById<TextView>(R.id.waypointsSize).text.toString())

        screen.findViewById<SlideToRightHorizontalButton>(R.id.acceptButton).listener.onDragEnd()
        idleUntil { screen.isFinishing }
        assertEquals(Backend.OfferStatus.ACCEPTED, backend.offerStatus(offerId))
        assertEquals(offerId, (shadowOf(app).nextStartedActivity.getSerializableExtra("order") as Order).id)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(offerScreen).receiveResult(opened.intent, shadowOf(screen).resultCode, null)
        assertTrue(offerScreen.isFinishing)
    }
}
