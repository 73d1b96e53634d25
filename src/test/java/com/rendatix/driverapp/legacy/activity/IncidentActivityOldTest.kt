package com.rendatix.driverapp.legacy.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.incident.ui.IncidentActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = OrderScreensTestApp::class)
class IncidentActivityOldTest {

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
    fun aProblemReportedOnTheTaskIsCreatedAndHandsOverToTheWaitingScreen() {
        val order = UserPref.getCurrentOrder(app)
        val intent = Intent(app, IncidentActivityOld::class.java).putExtra("order", order)
            .putExtra("task", order.currentWaypoint.tasks[0]).putExtra("waypoint", order.currentWaypoint)
        val activity = Robolectric.buildActivity(IncidentActivityOld::class.java, intent).setup().get()
        app.idleUntil { activity.findViewById<ViewGroup>(R.id.reports)?.childCount ?: 0 > 0 }

        val reports = activity.findViewById<ViewGroup>(R.id.reports)
        val vehicle = (0 until reports.childCount).map { reports.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.report).text == "Problema com o veículo" }
        vehicle.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.rendatix.library.R.id.positiveButton).performClick()

        app.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(IncidentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(UserPref.getCurrentOrder(app).currentWaypoint.tasks[0].report.isReported)
    }
}
