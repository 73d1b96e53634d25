/*
 * Gives the checked bag list its row layout and an unconfirm button on top of the shared base
 * adapter. A tap passes the row's position to the callback, which the fragment binds to the view
 * model.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked

import androidx.annotation.LayoutRes
import android.widget.TextView

import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.BagListItem
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListAdapter

class PickupBagListCheckedAdapter(bagItemList: List<BagListItem>,
                                  private val onUnconfirm: (Int) -> Unit
) : BasePickupBagListAdapter(bagItemList) {
    @LayoutRes override val itemLayoutId = R.layout.item_bag_checked

    override fun onHolderCreated(bagViewHolder: BagViewHolder) {
        // adapterPosition is read at tap time, not when the holder is created, so the position
        // reflects where the row currently sits in the list.
        bagViewHolder.itemView.findViewById<TextView>(R.id.unconfirmButton)
                .setOnClickListener { onUnconfirm(bagViewHolder.adapterPosition) }
    }
}
