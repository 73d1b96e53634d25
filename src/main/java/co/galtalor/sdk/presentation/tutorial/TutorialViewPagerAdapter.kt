/*
 * Shows a fixed list of layouts as pages, one per entry, with no data bound into them.
 */
package co.galtalor.sdk.presentation.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One static tutorial page per layout; each position is its own view type.
 */
class TutorialViewPagerAdapter(private val layoutIds: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = layoutIds.size

    /**
     * Returning the position makes viewType an index into layoutIds, so each page gets its own
     * layout and a view is never recycled into another page.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(LayoutInflater.from(parent.context).inflate(layoutIds[viewType], parent, false))

    /**
     * Pages are static, so nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    private class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
