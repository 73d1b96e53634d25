package com.rendatix.driverapp.ui.screen.order.resume

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The summary after an order is finished, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class OrderResumeTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSummaryShowsTheEarningsTheServerGaveClearsTheOrderQueueAndLeadsHome() {
        // what was left of the finished order on the device: the order and a checkpoint not yet sent
        UserPref.saveCurrentOrderFromNewModel(app, MainApplication.gson.fromJson("""{"id": 1001}""", Order::class.java))
        DBCheckpoint(app).addCheckpoint("pedidos/1001/check-out/1/", "{}", 1, "out")

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays its sound
        // opened as the pending-points screen opens it, with the earnings the finish answered
        val activity = Robolectric.buildActivity(OrderResumeActivity::class.java, OrderResumeActivity.newIntent(app, "1234.5")).setup().get()

        assertEquals("R$ 1.234,50", activity.findViewById<TextView>(R.id.summary_value).text.toString().replace('\u00a0', ' '))
        assertEquals(0, UserPref.getCurrentOrderId(app))
        assertTrue(DBCheckpoint(app).selectCheckpoints().isEmpty())
        activity.findViewById<TextView>(R.id.btnHome).performClick()
        assertEquals(NewHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
