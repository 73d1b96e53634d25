/*
 * Drives the statement list screen: it loads statement periods and statements through the wallet
 * use case and publishes each screen state on a conflated broadcast channel. The first load starts
 * on construction. requestScreenData then selects a period, and getMoreRecords fetches the same
 * period again with a larger limit.
 */
package com.rendatix.driver.wallet.ui.statementlist

import apollo.wallet.DriverFinancialStatementPeriodsQuery

import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.wallet.data.WalletUseCase
import com.rendatix.driver.wallet.data.model.StatementListData

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

const val INITIAL_NUMBER_OF_STATEMENT_RECORDS = 10

class StatementListViewModel(private val useCase: WalletUseCase) : BaseViewModel() {

    private val updateChannel = ConflatedBroadcastChannel<StatementListScreenUpdate>()
    /**
     * The channel is conflated, so a slow reader sees only the newest state.
     */
    val updateSubscription: ReceiveChannel<StatementListScreenUpdate> = updateChannel.openSubscription()

    // Multiplies the initial page size on each "load more" request
    private var recordsMultiplier = 2
    lateinit var periods: List<DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod>
    lateinit var currentPeriod: DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod

    init {
        this.requestScreenData()
    }

    fun requestScreenData(periodPosition: Int = 0) {
        updateChannel.trySendBlocking(State.LoadingState())
        launch {
            // Periods are fetched once and reused on later calls unless the cached list is empty.
            if (!::periods.isInitialized || periods.isEmpty()) {
                periods = useCase.getFinancialStatementsPeriods().await()
            }
            if (periods.isEmpty()) {
                updateChannel.trySendBlocking(State.EmptyState())
                return@launch
            }
            // periodPosition must index into periods; the default 0 selects the first period.
            currentPeriod = periods.get(periodPosition)
            val statements = useCase.getFinancialStatements(currentPeriod.start(), currentPeriod.end(), INITIAL_NUMBER_OF_STATEMENT_RECORDS).await()
            updateChannel.trySendBlocking(State.DataState(StatementListData(statements, periods, currentPeriod)))
        }
    }

    fun getMoreRecords() {
        updateChannel.trySendBlocking(State.LoadingMoreRecordsState())
        launch {
            // Fetches from the start with a growing limit rather than appending: the first call
            // asks for 20 records, the next for 30.
            val statements = useCase.getFinancialStatements(currentPeriod.start(), currentPeriod.end(), recordsMultiplier * INITIAL_NUMBER_OF_STATEMENT_RECORDS).await()
            updateChannel.trySendBlocking(State.DataState(StatementListData(statements, periods, currentPeriod)))
            // The increment happens after the data state is sent.
            recordsMultiplier += 1
        }
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        updateChannel.trySendBlocking(State.ErrorState(exception))
    }

    override fun onCleared() {
        updateChannel.close()
        super.onCleared()
    }
}
