package com.rendatix.driver.wallet.ui.periodslist

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import apollo.wallet.DriverFinancialStatementsQuery
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity
import com.rendatix.driver.wallet.ui.statementlist.StatementListAdapter
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet's period picker as the statement list opens it, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PeriodsListTest {

    private val server = StubServer(Backend()).start()
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun thePickedPeriodIsTheOneTheStatementListReloads() {
        val backend = server.backend()
        val driver = backend.driver("11987654321")
        signIn(app, server, driver)
        val now = System.currentTimeMillis() / 1000
        backend.addRoute(driver, now - 7 * 24 * 3600, now - 7 * 24 * 3600 + 3600, 9000, false, "45.00", "Rua A, 1", "Rua B, 2")
        backend.addRoute(driver, now - 60, now - 30, 5000, false, "30.00", "Rua C, 3", "Rua D, 4")
        val statements = Robolectric.buildActivity(StatementListActivity::class.java, StatementListActivity.newIntent(app)).setup().get()
        val adapter = statements.findViewById<RecyclerView>(R.id.statementsRecyclerView).adapter as StatementListAdapter
        idleUntil { runCatching { adapter.currentPeriod }.isSuccess }
        val periods = adapter.periods.map { it.display() }

        statements.findViewById<TextView>(R.id.periodsView).performClick()
        val picker = shadowOf(statements).nextStartedActivityForResult
        assertEquals(PeriodsListActivity.REQUEST_CODE, picker.requestCode)
        val screen = Robolectric.buildActivity(PeriodsListActivity::class.java, picker.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.periodsRecyclerView).apply { measure(0, 0); layout(0, 0, 480, 1600) }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(periods, rows.map { it.findViewById<TextView>(R.id.periodDescription).text.toString() })
        assertEquals(listOf(true, false), rows.map { it.findViewById<RadioButton>(R.id.periodRadioButton).isChecked }.take(2))

        rows[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(statements).receiveResult(picker.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idleUntil { adapter.currentPeriod.display() == periods[1] }
        assertEquals(listOf("45.00"), adapter.list.filterIsInstance<DriverFinancialStatementsQuery.Edge>().map { it.node()!!.totalValue() })
    }
}
