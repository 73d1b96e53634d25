/*
 * Loads the current order when created and reports progress through one conflated broadcast
 * channel read via updateSubscription. finishOrder reads the lateinit order that only a successful
 * load sets, so callers can check isOrderInitialized first. Because the channel is conflated, a
 * late reader sees only the newest update, so a loading state or event can be replaced before it
 * is consumed.
 */
package com.rendatix.driverapp.features.pendingpoints

import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.errors
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.data.model.Order

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.trySendBlocking

class OrderPendingPointsViewModel @Inject constructor(private val useCase: OrderUseCase) : BaseViewModel() {

    lateinit var order: Order
    private val updateChannel = ConflatedBroadcastChannel<OrderPendingPointsScreenUpdate>()
    /**
     * Opened in a field initializer, which runs before the init block below, so this subscription
     * already exists when the first LoadingState is sent.
     */
    val updateSubscription = updateChannel.openSubscription()

    init {
        requestScreenData()
    }

    fun requestScreenData() {
        updateChannel.trySendBlocking(State.LoadingState())

        launch {
            val response = useCase.loadOrder()

            val order = response.body()

            // A 404 is sent as Event.Gone; any other failure, or a success with a null body,
            // becomes an ErrorState.
            if (response.isSuccessful && order != null) {
                this@OrderPendingPointsViewModel.order = order
                updateChannel.trySendBlocking(State.DataState(this@OrderPendingPointsViewModel.order))
            } else if (response.code() == 404) {
                updateChannel.trySendBlocking(Event.Gone())
            } else {
                updateChannel.trySendBlocking(
                    State.ErrorState(
                        IllegalStateException(
                            errors(response)
                        )
                    )
                )
            }
        }
    }

    fun finishOrder() {
        updateChannel.trySendBlocking(Event.FinishingOrder())

        launch {
            // Throws UninitializedPropertyAccessException if order was never loaded.
            val finishResponse = useCase.finishOrder(order.id.toString())

            if (finishResponse.isSuccessful) {
                updateChannel.trySendBlocking(Event.OrderFinished(finishResponse.body()))
            } else {
                updateChannel.trySendBlocking(Event.Error(errors(finishResponse)))
            }
        }
    }

    fun isOrderInitialized(): Boolean = ::order.isInitialized

    override fun onError(exception: Exception) {
        super.onError(exception)
        updateChannel.trySendBlocking(State.ErrorState(exception))
    }

    /**
     * Closing first ends updateSubscription; later trySendBlocking calls return a failed result
     * that is ignored.
     */
    override fun onCleared() {
        updateChannel.close()
        super.onCleared()
    }
}
