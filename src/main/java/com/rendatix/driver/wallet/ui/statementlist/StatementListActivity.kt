/*
 * Shows a driver's wallet statements for one period, with a collapsing header and a paged list.
 * Two coroutine collectors drive the screen: view-model screen updates are rendered through the
 * loading, error and data steps in that order, and wallet update events trigger a reload. A period
 * picked in PeriodsListActivity comes back through onActivityResult as a position passed to the
 * view model. The wallet update channel is opened in onCreate and cancelled in onDestroy.
 */
package com.rendatix.driver.wallet.ui.statementlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.rendatix.driver.base.data.updatehandler.ChangeTransferPayment
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.updatehandler.WalletUpdateEvent
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler
import com.rendatix.driver.base.ui.recyclerview.CustomDividerItemDecorator
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.analytics.WalletAnalyticsScreenEvents
import com.rendatix.driver.wallet.ui.periodslist.PeriodsListActivity
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity
import com.rendatix.driver.wallet.ui.statementlist.widgets.CollapsingContentView
import com.rendatix.driver.wallet.ui.statementlist.widgets.PeriodsView
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible

import dagger.android.AndroidInjection

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.abs

class StatementListActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the chosen transfer method is handed to the transfer payment
         * screen.
         */
        private const val INTENT_EXTRA_TRANSFER_METHOD = "transfer_method"

        fun newIntent(context: Context) = Intent(context, StatementListActivity::class.java)
    }

    override val analyticsScreenName: WalletAnalyticsScreenEvents = WalletAnalyticsScreenEvents.STATEMENT_LIST

    @Inject
    lateinit var viewModel: StatementListViewModel

    @Inject
    lateinit var fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var walletUpdateHandler: WalletUpdateHandler

    @Inject
    @field:Named("TransferPayment")
    lateinit var transferPaymentNavigation: ModuleNavigation

    /**
     * Assigned in onCreate; onDestroy checks isInitialized, so destroying before the assignment
     * does not throw.
     */
    private lateinit var walletUpdateSubscription: ReceiveChannel<WalletUpdateEvent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the fields it fills, such as viewModel, are used further
        // down in onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement_list)

        walletUpdateSubscription = walletUpdateHandler.openSubscription()
        // consumeEach cancels its channel when the loop ends or fails, so each collector stops its
        // own channel.
        launch { viewModel.updateSubscription.consumeEach { handleNewScreenUpdate(it) } }
        launch { walletUpdateSubscription.consumeEach { handleNewUpdateEvent(it) } }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        findViewById<RecyclerView>(R.id.statementsRecyclerView).let {
            // A tap opens the item's details, and reaching the end of the list asks the view model
            // for the next page of records.
            it.adapter = StatementListAdapter(
                onItemClick = ::openDetails,
                onLoadMoreRecords = { viewModel.getMoreRecords() }
            )
        }
        findViewById<RecyclerView>(R.id.statementsRecyclerView).addItemDecoration(CustomDividerItemDecorator(this))

        // Fades the collapsing header out as the app bar scrolls away
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            findViewById<CollapsingContentView>(R.id.collapsingContentView).alpha = 1 - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange.toFloat())
        }
    }

    private fun openDetails(statementItem: Int) {
        startActivity(StatementItemActivity.newIntent(this, statementItem))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the period picker reloads; a missing position extra falls
        // back to 0.
        if (requestCode == PeriodsListActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            with(findViewById<AppBarLayout>(R.id.appBarLayout)) {
                // Collapses the app bar at once, without animation, before new data arrives;
                // updateData expands it again later.
                setExpanded(false, false)
            }
            viewModel.requestScreenData(data?.extras?.getInt("intent_extra_selected_period_position") ?: 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips the cancel if onCreate never reached the subscription, which would otherwise throw
        // on an uninitialized property.
        if (::walletUpdateSubscription.isInitialized) {
            walletUpdateSubscription.cancel()
        }
    }

    private fun handleNewScreenUpdate(screenUpdate: StatementListScreenUpdate) {
        // Only State updates are handled; any other kind of screen update is ignored.
        when (screenUpdate) {
            is State -> handleNewState(screenUpdate)
        }
    }

    /**
     * Order matters little for visibility, but updateData repeats the loading and error checks so
     * the list is hidden in both cases.
     */
    private fun handleNewState(state: State) {
        updateLoading(state)
        updateError(state)
        updateData(state)
    }

    private fun handleNewUpdateEvent(updateEvent: WalletUpdateEvent) {
        // A change of transfer payment collapses the header and reloads with requestScreenData's
        // default arguments.
        when (updateEvent) {
            is ChangeTransferPayment ->
                with(findViewById<AppBarLayout>(R.id.appBarLayout)) {
                    setExpanded(false, false)
                    viewModel.requestScreenData()
                }
        }
    }

    private fun updateLoading(state: State) {
        if (state.isLoading) {
            findViewById<View>(R.id.loadingLayout).visible()
        } else {
            findViewById<View>(R.id.loadingLayout).gone()
        }
    }

    private fun updateError(state: State) {
        if (state.errorAsset == null) {
            findViewById<View>(R.id.errorLayout).gone()
        } else {
            findViewById<View>(R.id.errorLayout).visible()
            state.errorAsset!!.let { errorAsset ->
                findViewById<TextView>(R.id.errorTitleText).setText(errorAsset.title)
                findViewById<TextView>(R.id.errorDescriptionText).setText(errorAsset.description)
                findViewById<ImageView>(R.id.errorImage).setImageResource(errorAsset.bigImage)
                // Retry simply requests the screen data again; the error layout is hidden when the
                // next state has no errorAsset.
                findViewById<ElkeButton>(R.id.retryButton).setOnClickListener { viewModel.requestScreenData() }
            }
        }
    }

    private fun updateData(state: State) {
        // While loading or showing an error, the list is hidden and the header views are left as
        // they were.
        if (state.errorAsset != null || state.isLoading) {
            findViewById<RecyclerView>(R.id.statementsRecyclerView).gone()
            return
        }
        // During paging the adapter keeps its current items and the header is not rebuilt or
        // re-expanded.
        if (state.isLoadingMoreRecords) {
            return
        }

        findViewById<RecyclerView>(R.id.statementsRecyclerView).let {
            (it.adapter as StatementListAdapter).update(state.data)
            it.visible()
        }

        findViewById<PeriodsView>(R.id.periodsView).let {
            // The click opens the picker with display strings of all periods and the current one;
            // the chosen position returns under REQUEST_CODE to onActivityResult.
            it.update(state.data?.currentPeriod, state.data?.periods) {
                startActivityForResult(PeriodsListActivity.newIntent(
                    context = this,
                    list = state.data!!.periods.map { period -> period.display() },
                    selectedPeriod = state.data!!.currentPeriod.display()
                ), PeriodsListActivity.REQUEST_CODE)
            }
        }

        // Tapping the transfer method in the header opens the transfer payment module in a new
        // task, passing the method as an extra.
        findViewById<CollapsingContentView>(R.id.collapsingContentView).update(state.data) { transferMethod ->
            transferPaymentNavigation.openScreen {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(INTENT_EXTRA_TRANSFER_METHOD, transferMethod)
            }
        }

        // Expands the header with animation once fresh data has been rendered, reversing the
        // instant collapse done before a reload.
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true)
    }
}
