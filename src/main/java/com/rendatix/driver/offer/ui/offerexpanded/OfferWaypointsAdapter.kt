/*
 * RecyclerView adapter that shows one row per waypoint pair, with the first string as title and
 * the second as subtitle, and marks the route's ends. Each bind sets every view it touches, so
 * recycled rows never keep another position's label or pointer.
 */
package com.rendatix.driver.offer.ui.offerexpanded

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.offer.R
import com.rendatix.elke.widget.extension.invisible
import com.rendatix.elke.widget.extension.visible

class OfferWaypointsAdapter(private val waypoints: List<Pair<String, String>>) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_waypoint_item, parent, false))

    override fun getItemCount(): Int = waypoints.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = waypoints[position]
        holder.title.text = itemData.first
        holder.subtitle.text = itemData.second
        updatePointerResource(holder, position == waypoints.lastIndex)
        updateLabel(holder, position)
    }

    private fun updateLabel(holder: ViewHolder, position: Int) {
        // For three waypoints, row 0 reads start, row 1 has no label and row 2 reads finish; with
        // a single waypoint, position 0 matches the first branch, so it reads start while its
        // pointer is filled.
        when (position) {
            0 -> {
                holder.label.setText(R.string.route_start)
                holder.label.visible()
            }
            waypoints.lastIndex -> {
                holder.label.setText(R.string.route_finish)
                holder.label.visible()
            }
            else -> {
                holder.label.invisible()
            }
        }
    }

    private fun updatePointerResource(holder: ViewHolder, isLast: Boolean) {
        if (isLast) holder.pointer.setImageResource(R.drawable.pointer_filled)
        else holder.pointer.setImageResource(R.drawable.pointer_outline)
    }

}
