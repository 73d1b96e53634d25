/*
 * Binds each waypoint pair to a row in list order, with the first string as the title and the
 * second as the subtitle. Row position decides the decoration: the last row gets a filled pointer
 * and every other row an outline one. The first row is labelled as the route start, the last as
 * the finish, and middle rows hide the label while keeping its space.
 */
package com.rendatix.driver.offer.screen.offerexpanded.arch.content

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendatix.driver.offer.R
import com.rendatix.elke.widget.extension.invisible
import com.rendatix.elke.widget.extension.visible

class OfferWaypointsAdapter(private val waypoints: List<Pair<String, String>>) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_waypoint_item, parent, false))
    }

    override fun getItemCount(): Int {
        return waypoints.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val waypoint = waypoints[position]
        holder.title.text = waypoint.first
        holder.subtitle.text = waypoint.second
        updatePointerResource(holder, waypoints.lastIndex == position)
        updateLabel(holder, position)
    }

    private fun updateLabel(holder: ViewHolder, position: Int) {
        // Position 0 is checked first, so a list with a single waypoint labels its only row as the
        // start, even though that row's pointer is filled.
        when (position) {
            0 -> {
                holder.label.setText(R.string.route_start)
                holder.label.visible()
            }
            waypoints.lastIndex -> {
                holder.label.setText(R.string.route_finish)
                holder.label.visible()
            }
            else -> holder.label.invisible()
        }
    }

    private fun updatePointerResource(holder: ViewHolder, lastIndex: Boolean) {
        if (lastIndex) {
            holder.pointer.setImageResource(R.drawable.pointer_filled)
        } else {
            holder.pointer.setImageResource(R.drawable.pointer_outline)
        }
    }
}
