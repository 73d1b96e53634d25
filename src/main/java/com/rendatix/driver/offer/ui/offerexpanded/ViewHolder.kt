/*
 * Holds one waypoint row's title, subtitle, pointer image and label, looked up once when the row
 * is created so binding does not search the view tree again.
 */
package com.rendatix.driver.offer.ui.offerexpanded

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.offer.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.waypointText)
    val subtitle: TextView = itemView.findViewById(R.id.waypointTextSecondary)
    val pointer: ImageView = itemView.findViewById(R.id.pointer)
    val label: TextView = itemView.findViewById(R.id.label)
}
