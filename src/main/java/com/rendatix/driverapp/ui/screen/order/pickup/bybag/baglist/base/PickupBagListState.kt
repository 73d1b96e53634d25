/*
 * Holds one snapshot of bag rows and, when an earlier snapshot exists, the diff from that snapshot
 * to this one.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base

import com.rendatix.driver.base.ui.recyclerview.calculateSimpleDiff
import com.rendatix.driverapp.data.model.Bag
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.BagListItem

class PickupBagListState(previousState: PickupBagListState?,
                         bagList: List<Bag>) {

    val list = createBagItems(bagList)
    /**
     * diff is null only for the first state; the fragment relies on that first state to create the
     * adapter.
     */
    val diff = if (previousState != null) {
        calculateSimpleDiff(previousState.list, list)
    } else {
        null
    }

    private fun createBagItems(bagList: List<Bag>): List<BagListItem> {
        return bagList.map(::BagListItem)
    }

    /**
     * Equality ignores diff and compares only the row items.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> {
            other as PickupBagListState
            list == other.list
        }
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

}
