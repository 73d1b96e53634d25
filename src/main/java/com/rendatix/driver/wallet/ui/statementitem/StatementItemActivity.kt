/*
 * Shows the details of one statement item, identified by an accounting event id carried in the
 * launching intent. onCreate injects dependencies, asks the view model for the item, then inflates
 * the layout and starts two collectors: one for screen updates from the view model and one for
 * wallet update events. Each screen update is treated as a State and applied as loading, then
 * data, then error, so the loading, content and error layouts follow the latest state. The app bar
 * stays collapsed while a request runs and is expanded once data is shown, and onDestroy cancels
 * the wallet subscription.
 */
package com.rendatix.driver.wallet.ui.statementitem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import apollo.wallet.DriverStatementItemQuery
import com.google.android.material.appbar.AppBarLayout
import com.rendatix.driver.base.data.updatehandler.WalletUpdateEvent
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler
import com.rendatix.driver.base.ui.recyclerview.CustomDividerItemDecorator
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.analytics.WalletAnalyticsScreenEvents
import com.rendatix.driver.wallet.ui.statementlist.widgets.CollapsingContentView
import com.rendatix.driver.wallet.ui.statementlist.widgets.PeriodsView
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlin.math.abs

class StatementItemActivity : BaseActivity() {

    companion object {
        private const val INTENT_EXTRA_ACCOUNTING_EVENT_ID = "intent_extra_accounting_event_id"

        /**
         * Builds the launch intent, storing the id under the key that loadData reads back.
         */
        fun newIntent(context: Context, accountingEventId: Int): Intent {
            return Intent(context, StatementItemActivity::class.java).apply {
                putExtra(INTENT_EXTRA_ACCOUNTING_EVENT_ID, accountingEventId) }
        }
    }

    override val analyticsScreenName = WalletAnalyticsScreenEvents.STATEMENT_ITEM_DETAILS

    @Inject lateinit var viewModel: StatementItemViewModel
    @Inject lateinit var walletUpdateHandler: WalletUpdateHandler

    /**
     * Opened in onCreate and cancelled in onDestroy, so each activity instance holds its own
     * subscription.
     */
    private lateinit var walletUpdateSubscription: ReceiveChannel<WalletUpdateEvent>

    private val itemToolbar get() = findViewById<Toolbar>(R.id.itemToolbar)
    private val appBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)
    private val collapsingContentView get() = findViewById<CollapsingContentView>(R.id.collapsingContentView)
    private val periodsView get() = findViewById<PeriodsView>(R.id.periodsView)
    private val statementsRecyclerView get() = findViewById<RecyclerView>(R.id.statementsRecyclerView)
    private val loadingLayout get() = findViewById<View>(R.id.loadingLayout)
    private val errorLayout get() = findViewById<View>(R.id.errorLayout)
    private val errorTitleText get() = findViewById<TextView>(R.id.errorTitleText)
    private val errorDescriptionText get() = findViewById<TextView>(R.id.errorDescriptionText)
    private val errorImage get() = findViewById<ImageView>(R.id.errorImage)
    private val retryButton get() = findViewById<ElkeButton>(R.id.retryButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        loadData()
        setContentView(R.layout.activity_statement_item_details)
        walletUpdateSubscription = walletUpdateHandler.openSubscription()
        // Every screen update from the view model is rendered through handleNewScreenUpdate in the
        // order it arrives.
        launch { viewModel.updateSubscription.consumeEach { handleNewScreenUpdate(it) } }
        launch { walletUpdateSubscription.consumeEach { handleNewUpdateEvent(it) } }
        setSupportActionBar(itemToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Fades the header content as the app bar collapses: with a total scroll range of 200 and
        // an offset of -100 the alpha is 0.5, and at -200 it reaches 0.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            collapsingContentView.alpha =
                1 - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat()) }
        setupAdapter()
    }

    private fun setupAdapter() {
        statementsRecyclerView.run {
            adapter = StatementItemAdapter()
            addItemDecoration(CustomDividerItemDecorator(this@StatementItemActivity)) } }

    private fun handleNewUpdateEvent(walletUpdateEvent: WalletUpdateEvent) = Unit

    /**
     * Expects every screen update to be a State; loading, data and error are applied from that
     * same state in a fixed order.
     */
    private fun handleNewScreenUpdate(it: StatementItemScreenUpdate) = with(it as State) {
        updateLoading(it)
        updateData(it)
        updateError(it) }

    /**
     * The error layout is shown only while the state carries an error asset, and its retry button
     * re-runs the whole request.
     */
    private fun updateError(state: State) {
        state.errorAsset?.let {
            errorTitleText.setText(it.title)
            errorDescriptionText.setText(it.description)
            errorImage.setImageResource(it.bigImage)
            retryButton.setOnClickListener { loadData() }
            errorLayout.visible()
        } ?: errorLayout.gone() }

    // Also runs before the layout is set, when the app bar is not there yet
    private fun loadData() {
        // The app bar collapses for each request and is expanded again in updateHeader when data
        // arrives.
        appBarLayout?.setExpanded(false)
        viewModel.requestScreenData(
            intent.getIntExtra(INTENT_EXTRA_ACCOUNTING_EVENT_ID, -1)) }

    private fun updateLoading(state: State) {
        if (state.isLoading) loadingLayout.visible() else loadingLayout.gone() }

    private fun updateData(state: State) =
        updateHeader(state)

    /**
     * Does nothing while the state has no data, so earlier content stays on screen during a
     * reload.
     */
    private fun updateHeader(state: State) {
        state.data?.let {
            // The toolbar title is built from the item's pk.
            itemToolbar.title = "Rota #${it.pk()}"
            periodsView.update(it.title())
            collapsingContentView.update(it)
            updateAdapter(it)
            appBarLayout?.setExpanded(true) } }

    private fun updateAdapter(detailsState: DriverStatementItemQuery.DriverStatementItem) {
        // Relies on setupAdapter having installed a StatementItemAdapter; the list is made visible
        // only once it has data.
        statementsRecyclerView.adapter.let {
            (it as StatementItemAdapter).update(detailsState) }
        statementsRecyclerView.visible() }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers a destroy that happens before onCreate opened the subscription.
        if (this::walletUpdateSubscription.isInitialized) walletUpdateSubscription.cancel() }
}
