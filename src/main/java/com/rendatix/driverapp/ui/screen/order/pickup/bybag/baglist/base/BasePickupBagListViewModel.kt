/*
 * Listens to the current order for its whole lifetime and republishes it as bag-list states. Each
 * non-null order is reduced to the store waypoint's bags that pass the subclass filter. That list
 * is then wrapped together with the previous state, so the new state carries a diff. The observer
 * is added in init and removed in onCleared.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.model.Bag
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.usecase.OrderUseCase

abstract class BasePickupBagListViewModel(
        protected val orderUseCase: OrderUseCase
) : BaseViewModel(), Observer<Order?> {

    protected lateinit var bagList: List<Bag>

    private val stateLiveData = MutableLiveData<PickupBagListState>()
    val stateData: LiveData<PickupBagListState> = stateLiveData

    init {
        this.orderUseCase.orderData.observeForever(this)
    }

    override fun onChanged(order: Order?) {
        if (order != null) {
            updateBags(order)
            // bagList must be updated first because the new state is built from it; null orders
            // publish nothing.
            val previousState = stateLiveData.value
            stateLiveData.value = PickupBagListState(previousState, bagList)
        }
    }

    override fun onCleared() {
        super.onCleared()
        orderUseCase.orderData.removeObserver(this)
    }

    private fun updateBags(order: Order) {
        this.bagList = order.getStoreWaypoint().getBags().filter { filterBags(it) }
    }

    abstract fun filterBags(bag: Bag): Boolean
}
