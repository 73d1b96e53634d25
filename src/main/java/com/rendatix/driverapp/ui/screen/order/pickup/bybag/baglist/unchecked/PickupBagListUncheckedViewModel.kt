/*
 * Lists a pickup's bags that are not yet done and turns row actions into work. Confirming a bag
 * calls the order use case in a coroutine. Reporting a bag emits a one-shot event carrying the bag
 * id for the screen to act on.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driverapp.data.model.Bag
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class PickupBagListUncheckedViewModel @Inject constructor(
    orderUseCase: OrderUseCase
) : BasePickupBagListViewModel(orderUseCase) {

    /**
     * Private and mutable; observers only see the read-only eventData below.
     */
    private val eventLiveData: MutableLiveData<Event<PickupBagListUncheckedEvent>> = MutableLiveData()
    val eventData: LiveData<Event<PickupBagListUncheckedEvent>> = eventLiveData

    /**
     * Predicate for the base class: it is true only for bags whose isDone is false.
     */
    override fun filterBags(bag: Bag) = !bag.isDone

    fun confirmBag(position: Int) {
        // bagList[position] is read inside the coroutine, so the bag is looked up when the
        // coroutine runs. The awaited result is not used here.
        launch {
            orderUseCase.confirmBag(bagList[position].id).await()
        }
    }

    fun reportBag(position: Int) {
        // Setting value must happen on the main thread. The id is read from bagList at once, so
        // position must be within its range.
        eventLiveData.value = Event(PickupBagListUncheckedEvent.ReportBag(bagList[position].id))
    }

}
