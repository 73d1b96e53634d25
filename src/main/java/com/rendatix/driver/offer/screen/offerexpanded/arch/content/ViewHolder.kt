/*
 * Finds the four views of a waypoint row once per holder, so each bind reuses them. The inflated
 * row must contain all four ids, because the fields are non-null.
 */
package com.rendatix.driver.offer.screen.offerexpanded.arch.content

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rendatix.driver.offer.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.waypointText)
    val subtitle: TextView = itemView.findViewById(R.id.waypointTextSecondary)
    val pointer: ImageView = itemView.findViewById(R.id.pointer)
    val label: TextView = itemView.findViewById(R.id.label)
}
