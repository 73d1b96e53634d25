/*
 * Tests reporting a problem from the order screen of an accepted offer. The report button starts
 * the older incident screen, which the test opens from the started intent. It waits until the list
 * of report reasons has loaded, picks the row with the vehicle text and confirms the dialog. That
 * confirmation must start the newer IncidentActivity and mark the first task of the current
 * waypoint as reported in the stored order.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.incident.ui.IncidentActivity
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A problem reported at a stop of an accepted offer's order, from the order screen (MainApplication's component). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class IncidentActivityOldTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aProblemReportedOnTheTaskIsCreatedAndHandsOverToTheWaitingScreen() {
        val screen = acceptedOrderScreen(app, server, server.backend().addOffer())
        screen.findViewById<View>(R.id.button_report).performClick()
        val activity = open<IncidentActivityOld>(nextStarted(app))
        // The view can be absent before the list is inflated; a missing view counts as 0 rows,
        // since the elvis operator binds before the comparison.
        idleUntil { activity.findViewById<ViewGroup>(R.id.reports)?.childCount ?: 0 > 0 }

        val reports = activity.findViewById<ViewGroup>(R.id.reports)
        // Rows are matched by their text, not their position; first throws if no row has that
        // text.
        val vehicle = (0 until reports.childCount).map { reports.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.report).text == "Problema com o veículo" }
        vehicle.performClick()
        // The confirm button's id comes from com.rendatix.library.R, not the app's R.
        ShadowDialog.getLatestDialog().findViewById<View>(com.rendatix.library.R.id.positiveButton).performClick()

        // Peeking does not consume the intent, so nextStartedActivity below still returns it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(IncidentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The flag is read back from the order stored in preferences, not from the screen.
        assertTrue(UserPref.getCurrentOrder(app).currentWaypoint.tasks[0].report.isReported)
    }
}
