/*
 * Shows only bags marked done. A tapped row is unconfirmed through OrderUseCase inside a coroutine
 * started with launch.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked

import com.rendatix.driverapp.data.model.Bag
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class PickupBagListCheckedViewModel @Inject constructor(orderUseCase: OrderUseCase)
    : BasePickupBagListViewModel(orderUseCase) {

    /**
     * A bag with isDone false never reaches this list.
     */
    override fun filterBags(bag: Bag): Boolean = bag.isDone

    fun unconfirmBag(position: Int) {
        launch {
            // The position indexes bagList, so it has to match the order the adapter displays.
            orderUseCase.unconfirmBag(bagList[position].id).await()
        }
    }
}
