/*
 * Robolectric tests of the pro order's pickup by bag, run against a StubServer with a stored order
 * as the screen's input. Before each test the app's base URL points at the server, a sticky
 * battery intent is sent, and an order with three tasks in two bags is saved in UserPref. rows
 * lays out a fragment's list and returns its rows, bagIds reads their labels, and tasksDone reads
 * task statuses back from the stored order, so checks see what the screens saved.
 */
package com.rendatix.driverapp.ui.screen.order.pickup

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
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
import org.robolectric.shadows.ShadowAlertDialog

/** The pro order's pickup by bag, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class OrderProBagPickupTest {

    private val server = StubServer(Backend()).start()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun storeThePickupOrder() {
        // The app's calls go to the stub server on this machine.
        BuildPref.setBaseUrl(app, server.url())
        // A receiver registered for ACTION_BATTERY_CHANGED gets this sticky intent at once:
        // charging, level 80 of scale 100, that is 80%.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // the pro order as the order screen stores it: two bags to pick up at the distribution centre
        val task = { id: Int, bag: String -> """{"id": $id, "type": "p", "package": {"bag": "$bag"}}""" }
        // Tasks 1 and 2 carry BAG-0001 and task 3 carries BAG-0002, so three tasks show as two bag
        // rows; the ack statuses 2 and 12 are the values tasksDone later reads.
        UserPref.saveCurrentOrderFromNewModel(app, MainApplication.gson.fromJson("""{"id": 1001, "is_pro": true,
            "pro_info": {"batch": "L1", "route": "R1", "is_pickup_by_bag": true},
            "ack_statuses": [{"id": 2, "label": "Coletado"}, {"id": 12, "label": "Pacote não encontrado"}],
            "waypoints": [{"id": 1, "index": 0, "role": "dc", "tasks": [${task(1, "BAG-0001")}, ${task(2, "BAG-0001")}, ${task(3, "BAG-0002")}]},
                          {"id": 2, "index": 1}]}""", Order::class.java))
    }

    @After
    fun stop() = server.stop()

    /**
     * Twenty rounds of running the main looper with 10 ms sleeps, about 200 ms, so work finished
     * on other threads can post back and run before the next check.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * F is reified so the is-check works at run time; the first fragment of that type is used, and
     * its list is measured and laid out at 480 by 800 so its rows exist as children.
     */
    private inline fun <reified F> rows(activity: OrderProBagPickupActivity): List<View> {
        val list = (activity.supportFragmentManager.fragments.first { it is F }).view!!.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * BAG-0001 reads "Malote …0001" in the assertions: only the end of the id is on the row.
     */
    private fun bagIds(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.shortIdTextView).text.toString() }

    /**
     * One status per task of the first waypoint, in task order; each is 0 before any action on it.
     */
    private fun tasksDone() = UserPref.getCurrentOrder(app).waypoints[0].tasks.map { it.protocol.status }

    @Test
    fun checkingTheBagsMovesThemToTheCheckedListAndFinishingReturnsThePickup() {
        val controller = Robolectric.buildActivity(OrderProBagPickupActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // Three tasks give two rows, one per bag, and the finish button stays hidden while bags
        // are unchecked.
        assertEquals(listOf("Malote …0001", "Malote …0002"), bagIds(rows<PickupBagListUncheckedFragment>(activity)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.finishButton).visibility)

        // Confirming the BAG-0001 row marks both its tasks 2, giving [2, 2, 0], and moves the bag
        // to the checked list.
        rows<PickupBagListUncheckedFragment>(activity)[0].findViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertEquals(listOf("Malote …0002"), bagIds(rows<PickupBagListUncheckedFragment>(activity)))
        assertEquals(listOf("Malote …0001"), bagIds(rows<PickupBagListCheckedFragment>(activity)))
        assertEquals(listOf(2, 2, 0), tasksDone())

        rows<PickupBagListUncheckedFragment>(activity)[0].findViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finishButton).visibility)
        activity.findViewById<View>(R.id.finishButton).performClick()
        // Finishing returns RESULT_OK and leaves all three tasks at 2.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(2, 2, 2), tasksDone())
    }

    @Test
    fun anOrderTheServerSendsFinishedReadsFinished() {
        // Gson fills the order in after building it, as when the pickup asks the server before removing it from the app
        assertTrue(MainApplication.gson.fromJson("""{"id": 1001, "finished": 1}""", Order::class.java).isFinished)
    }

    @Test
    fun aBagReportedWithAProblemLeavesTheListToCheckWithTheChosenStatus() {
        val activity = Robolectric.buildActivity(OrderProBagPickupActivity::class.java).setup().get()
        idle()
        // Row 1 is BAG-0002, the bag of task 3 alone.
        rows<PickupBagListUncheckedFragment>(activity)[1].findViewById<View>(R.id.reportButton).performClick()
        // Robolectric records the started intent instead of opening the screen, so the report
        // screen is built from that intent.
        val report = Robolectric.buildActivity(ReportPickupProblemActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val acks = report.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 480, 800) }
        // One status row is offered though the order lists two; the one tapped sets 12, as
        // tasksDone shows.
        assertEquals(1, acks.childCount)
        acks.getChildAt(0).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(report.isFinishing)
        // Only task 3 takes status 12 and BAG-0001's tasks stay at 0, so that bag alone remains to
        // check.
        assertEquals(listOf(0, 0, 12), tasksDone())
        assertEquals(listOf("Malote …0001"), bagIds(rows<PickupBagListUncheckedFragment>(activity)))
    }
}
