/*
 * Drives the statement item screen through one conflated channel. requestScreenData posts a
 * loading update, then fetches the item by id in a coroutine and posts it as data. onError posts
 * an error update after the base handling. The subscription is opened when the view model is
 * built, and onCleared closes the channel, which ends it.
 */
package com.rendatix.driver.wallet.ui.statementitem

import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.wallet.data.WalletUseCase
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

class StatementItemViewModel(private val useCase: WalletUseCase) : BaseViewModel() {

    /**
     * Conflated, so only the latest update is kept; a reader that falls behind skips straight to
     * the newest state.
     */
    private val updateChannel = ConflatedBroadcastChannel<StatementItemScreenUpdate>()

    val updateSubscription: ReceiveChannel<StatementItemScreenUpdate> =
        updateChannel.openSubscription()

    fun requestScreenData(itemId: Int) {
        // Sent before launching, so for each request the loading update reaches the channel ahead
        // of the data update.
        updateChannel.trySendBlocking(State.LoadingState())
        launch {
            val item = useCase.getFinancialStatementItem(itemId).await()
            updateChannel.trySendBlocking(State.DataState(item))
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
