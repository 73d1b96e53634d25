package com.rendatix.driverapp.legacy.activity

import android.view.View
import android.widget.RadioGroup
import android.widget.TabHost
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@RunWith(RobolectricTestRunner::class)
@Config(application = OrderScreensTestApp::class, shadows = [OrderCorpActivityTest.RealTabHost::class, OrderCorpActivityTest.RealTabSpec::class])
class OrderCorpActivityTest {

    /** Robolectric's own TabHost keeps no tab views; the order screen's tabs need the real ones. */
    @Implements(TabHost::class)
    class RealTabHost : ShadowViewGroup()

    @Implements(TabHost.TabSpec::class)
    class RealTabSpec

    private val app: OrderScreensTestApp = ApplicationProvider.getApplicationContext()
    private var orderId = 0

    @Before
    fun setUp() {
        app.start()
        orderId = app.currentOrder(2)
    }

    @After
    fun stop() = app.server.stop()

    @Test
    fun checkingInAndOutOfAWaypointSendsBothCheckpointsAndMovesToTheNextPoint() {
        val backend = app.server.backend()
        val activity = Robolectric.buildActivity(OrderCorpActivity::class.java).setup().get()
        app.idleUntil { activity.findViewById<View>(R.id.button_check_in)?.isShown == true }

        activity.findViewById<View>(R.id.button_check_in).performClick()
        app.idleUntil { backend.checkpoints(orderId).isNotEmpty() }
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))

        // delivered without the receiver's signature: the skip screen gives the reason back
        activity.findViewById<View>(R.id.button_skip_protocol).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val skip = Robolectric.buildActivity(SkipProtocolActivity::class.java, started.intent).setup().get()
        skip.findViewById<RadioGroup>(R.id.skip_protocol_reasons).check(1)
        skip.findViewById<View>(R.id.skip_protocol_confirm).performClick()
        shadowOf(activity).receiveResult(started.intent, shadowOf(skip).resultCode, shadowOf(skip).resultIntent)

        app.idleUntil { backend.checkpoints(orderId).size == 2 && backend.tasks(orderId).isNotEmpty() }
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(orderId))
        assertEquals(1, backend.tasks(orderId).size)
        assertEquals(1, UserPref.getCurrentOrder(app).currentWaypoint.index)
    }
}
