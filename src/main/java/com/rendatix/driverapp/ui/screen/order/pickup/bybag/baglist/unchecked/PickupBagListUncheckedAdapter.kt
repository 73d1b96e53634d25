/*
 * Gives the unchecked bag list its row layout and two button handlers on top of the shared base
 * adapter. Each handler passes the row's position to a callback, one to confirm the bag and one to
 * report it. The fragment binds both callbacks to view model methods.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked

import androidx.annotation.LayoutRes
import android.widget.TextView

import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.BagListItem
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListAdapter

class PickupBagListUncheckedAdapter(bagItemList: List<BagListItem>,
                                    private val onConfirm: (Int) -> Unit,
                                    private val onReport: (Int) -> Unit
) : BasePickupBagListAdapter(bagItemList) {
    @LayoutRes override val itemLayoutId = R.layout.item_bag_unchecked

    override fun onHolderCreated(bagViewHolder: BagViewHolder) {
        with(bagViewHolder.itemView) {
            findViewById<TextView>(R.id.confirmButton).setOnClickListener {
                // The position is read when the button is tapped, so a row that has moved since
                // creation still reports its current index.
                onConfirm(bagViewHolder.adapterPosition)
            }
            findViewById<TextView>(R.id.reportButton).setOnClickListener {
                onReport(bagViewHolder.adapterPosition)
            }
        }
    }
}
