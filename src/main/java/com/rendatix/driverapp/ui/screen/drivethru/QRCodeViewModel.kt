/*
 * Requests a drive-thru QR code token and reports the outcome through two conflated channels: a
 * loading flag as state, and a success or failure event.
 */
package com.rendatix.driverapp.ui.screen.drivethru

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.DriveThruUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class QRCodeViewModel(
    private val useCase: DriveThruUseCase
) : BaseViewModel() {

    /**
     * Because the channel is conflated, a slow reader sees only the latest state.
     */
    private val stateChannel = ConflatedBroadcastChannel<QRCodeState>()
    val stateSubscription: ReceiveChannel<QRCodeState> = stateChannel.openSubscription()

    private val eventChannel = ConflatedBroadcastChannel<Event<QRCodeEvents>>()
    val eventSubscription: ReceiveChannel<Event<QRCodeEvents>> = eventChannel.openSubscription()

    fun requestQRCodeToken() {
        // Loading is set synchronously, so the state channel holds it before the request coroutine
        // runs.
        stateChannel.trySendBlocking(QRCodeState.LoadingState(true))
        launch {
            val token = useCase.requestQRCodeToken().await()
            onRequestSuccess(token)
        }

    }

    private fun onRequestSuccess(token: String) {
        // The token event goes out before loading is cleared.
        eventChannel.trySendBlocking(Event(QRCodeEvents.RequestTokenSuccessEvent(token)))
        stateChannel.trySendBlocking(QRCodeState.LoadingState(false))
    }

    override fun onError(exception: Exception) {
        // This is the opposite order to success: loading clears before the failure event is sent.
        stateChannel.trySendBlocking(QRCodeState.LoadingState(false))
        eventChannel.trySendBlocking(Event(QRCodeEvents.RequestTokenFailureEvent(exception)))
    }

}
