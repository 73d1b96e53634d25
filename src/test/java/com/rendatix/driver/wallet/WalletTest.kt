package com.rendatix.driver.wallet

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apollo.wallet.DriverFinancialStatementsQuery
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.wallet.data.WalletClient
import com.rendatix.driver.wallet.data.WalletUseCase
import com.rendatix.driver.wallet.data.model.StatementListFooter
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity
import com.rendatix.driver.wallet.ui.statementitem.StatementItemViewModel
import com.rendatix.driver.wallet.ui.statementlist.State
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity
import com.rendatix.driver.wallet.ui.statementlist.StatementListAdapter
import com.rendatix.driver.wallet.ui.statementlist.StatementListViewModel
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.InjectingApp
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApp::class)
class WalletTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val driver = backend.driver("11987654321")
    private val useCase = WalletUseCase(WalletClient(StandInClients(server, driver).apollo))
    private val now = System.currentTimeMillis() / 1000
    private val lastWeek = now - 7 * 24 * 3600

    private val app = RuntimeEnvironment.getApplication() as InjectingApp

    init {
        app.inject = {
            when (it) {
                is StatementListActivity -> {
                    it.viewModel = StatementListViewModel(useCase)
                    it.walletUpdateHandler = WalletUpdateHandler()
                    it.transferPaymentNavigation = object : ModuleNavigation(app) {
                        override fun createIntent(optional: String?) = Intent()
                    }
                }
                is StatementItemActivity -> {
                    it.viewModel = StatementItemViewModel(useCase)
                    it.walletUpdateHandler = WalletUpdateHandler()
                }
            }
        }
    }

    @After
    fun stop() = server.stop()

    /** Routes of this week, newest last; one route of last week; a referral credit this week. */
    private fun routes(count: Int): List<Int> {
        backend.addRoute(driver, lastWeek, lastWeek + 3600, 9000, false, "45.00", "Rua A, 1", "Rua B, 2")
        backend.addStatement(driver, true, "DriverGetDriver", now - 1, "Indicação", "20.00")
        return (count downTo 1).map {
            backend.addRoute(driver, now - it, now - it + 1800, 5000, false, "30.00", "Rua C, 3", "Rua D, 4")
        }
    }

    private fun <T> ReceiveChannel<T>.awaitLatest(accept: (T) -> Boolean): T {
        var latest: T? = null
        idleUntil {
            latest = tryReceive().getOrNull() ?: latest
            latest?.let(accept) == true
        }
        return latest!!
    }

    private fun State.edgePks() = data!!.statements.records()!!.edges().map { it.node()!!.pk() }

    @Test
    fun aPeriodListsItsStatementsAndRoutesNewestFirstAndTheNextPageOnRequest() {
        val pks = routes(12)
        val viewModel = StatementListViewModel(useCase)

        val first = viewModel.updateSubscription.awaitLatest { it is State.DataState } as State
        assertEquals(pks.reversed().take(10), first.edgePks())
        assertEquals("12", first.data!!.statements.summary()!!.count())
        val adapter = StatementListAdapter({}, {})
        adapter.update(first.data)
        assertTrue(adapter.list.first() is DriverFinancialStatementsQuery.Summary)
        assertTrue(adapter.list[1] is DriverFinancialStatementsQuery.Statement)
        assertEquals(StatementListFooter(showLoadMoreButton = true), adapter.list.last())

        viewModel.getMoreRecords()
        val more = viewModel.updateSubscription.awaitLatest { it is State.DataState && it.edgePks().size > 10 } as State
        assertEquals(pks.reversed(), more.edgePks())
        adapter.update(more.data)
        assertEquals(StatementListFooter(showLoadMoreButton = false), adapter.list.last())
    }

    @Test
    fun pickingAnotherPeriodReloadsItsStatements() {
        routes(1)
        val viewModel = StatementListViewModel(useCase)
        viewModel.updateSubscription.awaitLatest { it is State.DataState }

        viewModel.requestScreenData(1)
        val previous = viewModel.updateSubscription.awaitLatest {
            it is State.DataState && it.data!!.currentPeriod == viewModel.periods[1]
        } as State
        assertEquals("1", previous.data!!.statements.summary()!!.count())
        assertEquals("45.00", previous.data!!.statements.records()!!.edges()[0].node()!!.totalValue())
        assertEquals(emptyList<Any>(), previous.data!!.statements.statements())
    }

    @Test
    fun anItemsDetailScreenShowsItsMetricLinesAndTotal() {
        val route = routes(1).single()
        val screen = Robolectric.buildActivity(StatementItemActivity::class.java,
            StatementItemActivity.newIntent(app, route)).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.statementsRecyclerView)

        idleUntil { rows.adapter!!.itemCount == 4 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1080, 4000)
        assertEquals("Paradas", rows.getChildAt(1).findViewById<TextView>(R.id.metricTitle).text.toString())
        assertEquals("2 paradas", rows.getChildAt(1).findViewById<TextView>(R.id.metricQuantityText).text.toString())
        assertEquals("Horas em rota", rows.getChildAt(2).findViewById<TextView>(R.id.metricTitle).text.toString())
    }

    @Test
    fun aServerThatFailsShowsTheErrorScreen() {
        server.stop()
        val screen = Robolectric.buildActivity(StatementListActivity::class.java).setup().get()

        idleUntil { screen.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE }
        assertTrue(screen.findViewById<TextView>(R.id.errorTitleText).text.isNotEmpty())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.statementsRecyclerView).visibility)
    }
}
