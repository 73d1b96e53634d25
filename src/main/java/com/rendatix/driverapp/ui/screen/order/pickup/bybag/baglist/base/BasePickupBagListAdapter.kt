/*
 * Supplies rows for a RecyclerView from a replaceable list of BagListItem values. Subclasses
 * supply the row layout, which must contain shortIdTextView and packageCountTextView. They also
 * supply a hook that runs inside each holder's constructor, before any binding. Each bind writes
 * the id text, a plural package count and the status icon.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.BagListItem

/**
 * The fragment swaps bagItemList before it dispatches a diff, so position lookups in
 * onBindViewHolder see the new list.
 */
abstract class BasePickupBagListAdapter(
        var bagItemList: List<BagListItem>
) : RecyclerView.Adapter<BasePickupBagListAdapter.BagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
                .inflate(itemLayoutId, parent, false)

        return BagViewHolder(itemLayout)
    }

    override fun getItemCount(): Int = bagItemList.size

    override fun onBindViewHolder(viewHolder: BagViewHolder, position: Int) {
        viewHolder.bindBagItem(bagItemList[position])
    }

    abstract val itemLayoutId: Int

    abstract fun onHolderCreated(bagViewHolder: BagViewHolder)

    inner class BagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            onHolderCreated(this)
        }

        fun bindBagItem(bagItem: BagListItem) {
            itemView.findViewById<TextView>(R.id.shortIdTextView).text = itemView.resources.getString(
                    R.string.bag_list_bag_item_display,
                    bagItem.shortBagId
            )
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            itemView.findViewById<TextView>(R.id.packageCountTextView).text = itemView.resources.getQuantityString(
                    R.plurals.bag_list_list_packages,
                    bagItem.packageCount,
                    bagItem.packageCount
            )
            // A statusIcon of 0 clears the left drawable, which matters when a recycled holder
            // showed an icon before.
            itemView.findViewById<TextView>(R.id.shortIdTextView).setCompoundDrawablesWithIntrinsicBounds(
                    bagItem.statusIcon, 0, 0, 0
            )
        }
    }
}
