/*
 * Binds a list of AckItem entries to rows that show each item's text, and reports taps by position
 * through the callback given at construction. The list is a var that the owner replaces. The
 * adapter does not notify itself, so the owner must call a notify method afterwards.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendatix.driverapp.R

class ReportPickupProblemAdapter(
        var ackItemList: List<AckItem>,
        private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ReportPickupProblemAdapter.AckHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AckHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ack, parent, false)

        return AckHolder(view)
    }

    override fun getItemCount() = ackItemList.size

    override fun onBindViewHolder(holder: AckHolder, position: Int) {
        holder.bindBagItem(ackItemList[position])
    }

    /**
     * Inner class so the holder can reach the adapter's onClick.
     */
    inner class AckHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // Set once per holder; adapterPosition is read at click time, so it matches the row
            // currently bound. It is RecyclerView.NO_POSITION when the holder has no current
            // position, and that value is passed on unchanged.
            view.setOnClickListener { onClick(adapterPosition) }
        }

        fun bindBagItem(ackItem: AckItem) {
            itemView.findViewById<TextView>(R.id.reportTextView).text = ackItem.text
        }

    }

}
