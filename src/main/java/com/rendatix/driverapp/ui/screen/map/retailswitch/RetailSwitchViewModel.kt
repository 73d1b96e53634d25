/*
 * Drives the retail opt-in switch: init decides once whether it shows and with which value, and
 * toggleRetail shows loading, saves the change through DriverUseCase, then republishes the stored
 * choice. States and error events travel on two conflated broadcast channels, so readers see only
 * the latest of each.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class RetailSwitchViewModel(
    private val driverUseCase: DriverUseCase
) : BaseViewModel() {

    private val stateChannel = ConflatedBroadcastChannel<RetailSwitchState>()
    private val eventChannel = ConflatedBroadcastChannel<RetailSwitchEvent>()

    val stateSubscription: ReceiveChannel<RetailSwitchState> = stateChannel.openSubscription()

    val eventSubscription: ReceiveChannel<RetailSwitchEvent> = eventChannel.openSubscription()

    init {
        // Both checks must pass; otherwise the switch stays hidden for this ViewModel's lifetime.
        val state = if (driverUseCase.canAttendRetail() && driverUseCase.canShowRetailOptIn()) {
            DataState(driverUseCase.hasChoseAttendRetailOnly())
        } else DontShowState()

        stateChannel.trySendBlocking(state)
    }

    fun toggleRetail(checked: Boolean) {
        stateChannel.trySendBlocking(LoadingState(checked))
        launch {
            try {
                driverUseCase.toggleCanAttendOnlyRetail(checked).await()
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                eventChannel.trySendBlocking(ShowExceptionError(exception))
            }
            // Runs after success or a GraphQLException, so a failed toggle falls back to the
            // stored value, not the requested one.
            stateChannel.trySendBlocking(DataState(driverUseCase.hasChoseAttendRetailOnly()))
        }
    }

    public override fun onCleared() {
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}
