/*
 * Turns order updates and user actions into screen state and one-shot events. After updateOrder it
 * observes the use case's order LiveData, caches each non-null order and publishes a normal state
 * for it. The clear, address and finish actions then read that cached order.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.usecase.OrderUseCase

class OrderProBagPickupViewModel(
    private val orderUseCase: OrderUseCase
) : ViewModel(), Observer<Order?> {
    /**
     * Set only in onChanged; showAddress and the clear callbacks need an order to have arrived
     * first, or reading this throws.
     */
    lateinit var currentOrder: Order
    private val eventLiveData = MutableLiveData<Event<OrderProBagPickupEvent>>()
    val eventData: LiveData<Event<OrderProBagPickupEvent>> = eventLiveData
    private val stateLiveData = MutableLiveData<OrderProBagPickupState>()
    val stateData: LiveData<OrderProBagPickupState> = stateLiveData

    fun updateOrder() {
        orderUseCase.updateOrder()
        // observeForever has no lifecycle to end it, so onCleared removes this observer.
        orderUseCase.orderData.observeForever(this)
    }

    override fun onChanged(order: Order?) {
        // Null updates are ignored, keeping the previous order and state.
        order ?: return
        currentOrder = order
        stateLiveData.value = NormalState(currentOrder)
    }

    fun onConfirmClearOrder() {
        stateLiveData.value = ClearingOrderState()
        // Both outcomes restore NormalState for the cached order; true gives WarnOrderDeallocated,
        // false WarnOrderStillAllocated, and errors emit the status-code event, ignoring the
        // second argument.
        orderUseCase.callClearOrder(
            onSuccess = {
                eventLiveData.value = if (it)
                    Event(OrderProBagPickupEvent.WarnOrderDeallocated())
                else Event(OrderProBagPickupEvent.WarnOrderStillAllocated())
                stateLiveData.value = NormalState(currentOrder)
            },
            onError = { statusCode, _ ->
                eventLiveData.value = Event(OrderProBagPickupEvent.ShowClearOrderError(statusCode))
                stateLiveData.value = NormalState(currentOrder)
            }
        )
    }

    fun removeOrderFromApp() {
        eventLiveData.value = Event(OrderProBagPickupEvent.ShowClearOrderConfirmation())
    }

    fun showAddress() {
        val showWaypointEvent = OrderProBagPickupEvent.ShowWaypoint(currentOrder)
        eventLiveData.value = Event(showWaypointEvent)
    }

    fun finishBatch() {
        // FinishOk is emitted right after clearOrder returns, without any callback.
        orderUseCase.clearOrder()
        eventLiveData.value = Event(OrderProBagPickupEvent.FinishOk())
    }

    override fun onCleared() {
        super.onCleared()
        orderUseCase.orderData.removeObserver(this)
    }
}
