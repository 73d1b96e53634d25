/*
 * Tests the wallet's statement list and detail screens against a fresh stub server. Each test
 * seeds routes and statements on the backend for one driver, with times in seconds relative to
 * now, signs in, opens the statement list from the map's drawer, and waits with idleUntil for the
 * adapter's asynchronous load. The routes extension reduces the adapter's mixed rows to route ids,
 * which the tests compare with the ids addRoute returned. Paging, a missing summary, picking a
 * period, the detail screen and a failing server each have a test.
 */
package com.rendatix.driver.wallet

import android.Manifest
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apollo.wallet.DriverFinancialStatementsQuery
import com.rendatix.driver.wallet.data.model.StatementListFooter
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity
import com.rendatix.driver.wallet.ui.statementlist.StatementListAdapter
import com.rendatix.driverapp.AppDriver
import com.rendatix.driverapp.FusedLocationApiOnDevice
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesClientOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.UnrootedDevice
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet's statements, opened from the drawer of the signed-in driver's map, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, PlayServicesClientOnDevice::class,
    FusedLocationApiOnDevice::class, UnrootedDevice::class])
class WalletTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val me = backend.driver("11987654321")
    private val driver = AppDriver(server)
    /**
     * Seconds since the epoch, the unit addRoute and addStatement take; taken once so every seeded
     * time shares one reference.
     */
    private val now = System.currentTimeMillis() / 1000

    @After
    fun stop() = server.stop()

    /** The signed-in driver, location allowed, opens the program: its map. */
    private fun onTheMap() {
        signIn(driver.app, server, me)
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.launch()
    }

    /** The drawer's report item: the statement list. */
    private fun openStatements(): StatementListActivity {
        (driver.current as MainActivity).mDrawerLayout.openDrawer(Gravity.START, false)
        driver.step("tap drawer_report")
        return driver.current as StatementListActivity
    }

    private fun StatementListAdapter.routes() =
        list.filterIsInstance<DriverFinancialStatementsQuery.Edge>().map { it.node()!!.pk() }

    @Test
    fun thePeriodListsItsRoutesNewestFirstAndTheNextPageOnRequest() {
        // A route a week old falls in an earlier period, so it is not among the current period's
        // rows.
        backend.addRoute(me, now - 7 * 24 * 3600, now - 7 * 24 * 3600 + 3600, 9000, false, "45.00", "Rua A, 1", "Rua B, 2")
        backend.addStatement(me, true, "DriverGetDriver", now - 1, "Indicação", "20.00")
        // Twelve routes are seeded oldest first, from now - 12 to now - 1 seconds, and their ids
        // kept in that order.
        val routes = (12 downTo 1).map { backend.addRoute(me, now - it, now - it + 1800, 5000, false, "30.00", "Rua C, 3", "Rua D, 4") }
        onTheMap()
        val rows = openStatements().findViewById<RecyclerView>(R.id.statementsRecyclerView)
        val adapter = rows.adapter as StatementListAdapter

        idleUntil { adapter.routes().isNotEmpty() }
        // Newest first is the reverse of the seeding order, and the first page holds ten routes.
        assertEquals(routes.reversed().take(10), adapter.routes())
        // The referral statement is listed among the routes, as the second row.
        assertTrue(adapter.list[1] is DriverFinancialStatementsQuery.Statement)
        // Scrolling to the last row lays out the footer so its load-more button is shown and the
        // tap step can find it; settle lets the scroll finish.
        rows.scrollToPosition(adapter.itemCount - 1)
        driver.settle()
        driver.step("tap loadMoreDataButton")
        idleUntil { adapter.routes().size > 10 }
        // After the second page all twelve routes are listed in order and the footer no longer
        // offers more.
        assertEquals(routes.reversed(), adapter.routes())
        assertEquals(StatementListFooter(showLoadMoreButton = false), adapter.list.last())
    }

    @Test
    fun aPeriodWhoseStatementsComeWithoutASummaryStillListsThem() {
        // The backend then answers statement queries without their summary.
        backend.statementSummaries = false
        val route = backend.addRoute(me, now - 60, now - 30, 5000, false, "30.00", "Rua C, 3", "Rua D, 4")
        onTheMap()
        val adapter = openStatements().findViewById<RecyclerView>(R.id.statementsRecyclerView).adapter as StatementListAdapter

        idleUntil { adapter.routes().isNotEmpty() }
        assertEquals(listOf(route), adapter.routes())
    }

    @Test
    fun thePeriodPickedInThePickerIsTheOneTheListReloads() {
        backend.addRoute(me, now - 7 * 24 * 3600, now - 7 * 24 * 3600 + 3600, 9000, false, "45.00", "Rua A, 1", "Rua B, 2")
        backend.addRoute(me, now - 60, now - 30, 5000, false, "30.00", "Rua C, 3", "Rua D, 4")
        onTheMap()
        val adapter = openStatements().findViewById<RecyclerView>(R.id.statementsRecyclerView).adapter as StatementListAdapter
        idleUntil { adapter.routes().isNotEmpty() }
        // The period labels as the adapter prints them, used to find the rows in the picker.
        val periods = adapter.periods.map { it.display() }

        driver.step("tap periodsView")
        val rows = driver.current.findViewById<RecyclerView>(R.id.periodsRecyclerView).let { list -> (0 until list.childCount).map(list::getChildAt) }
        assertEquals(periods, rows.map { it.findViewById<TextView>(R.id.periodDescription).text.toString() })
        // Only the first period, the one listed, is checked.
        assertEquals(listOf(true, false), rows.take(2).map { it.findViewById<RadioButton>(R.id.periodRadioButton).isChecked })
        // Tapping the second period's label closes the picker and reloads the list for that
        // period.
        driver.step("tap ${periods[1]}")
        assertEquals(StatementListActivity::class.java, driver.current.javaClass)
        // The reload is recognised by that period's only route total, 45.00, from the week-old
        // route.
        idleUntil { adapter.list.filterIsInstance<DriverFinancialStatementsQuery.Edge>().map { it.node()!!.totalValue() } == listOf("45.00") }
        assertEquals(periods[1], adapter.currentPeriod.display())
    }

    @Test
    fun aRoutesRowOpensItsDetailWithItsMetricLines() {
        backend.addRoute(me, now - 60, now - 60 + 1800, 5000, false, "30.00", "Rua C, 3", "Rua D, 4")
        onTheMap()
        val adapter = openStatements().findViewById<RecyclerView>(R.id.statementsRecyclerView).adapter as StatementListAdapter
        idleUntil { adapter.routes().isNotEmpty() }
        driver.step("tap statementTitle")

        assertEquals(StatementItemActivity::class.java, driver.current.javaClass)
        // The detail loads asynchronously; "2 paradas" appears once the route's metrics arrive.
        idleUntil { driver.texts().contains("2 paradas") }
        assertTrue(driver.texts().containsAll(listOf("Paradas", "Horas em rota")))
    }

    @Test
    fun aServerThatFailsShowsTheErrorScreen() {
        onTheMap()
        // Stopping the server once the map is open makes the statement query fail.
        server.stop()
        val screen = openStatements()

        idleUntil { screen.findViewById<View>(R.id.errorLayout).isShown }
        assertTrue(screen.findViewById<TextView>(R.id.errorTitleText).text.isNotEmpty())
        // The list is hidden while the error layout is shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.statementsRecyclerView).visibility)
    }
}
