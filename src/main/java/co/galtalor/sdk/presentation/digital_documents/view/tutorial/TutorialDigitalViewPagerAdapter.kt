package co.galtalor.sdk.presentation.digital_documents.view.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galtalor.toolkit.R

class TutorialDigitalViewPagerAdapter(
    private val layoutIds: List<Int>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicked()
    }

    override fun getItemCount(): Int {
        return layoutIds.size
    }

    /**
     * Each position has its own view type (see getItemViewType), so viewType is used as the index
     * into layoutIds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layoutIds[viewType], parent, false)
        // Only the first page's layout must contain galtalorGooglePlayLink; a first layout without
        // it makes findViewById return null and this call fail.
        if(viewType == 0) {
            view.findViewById<TextView>(R.id.galtalorGooglePlayLink).setOnClickListener {
                onItemClickListener.onItemClicked()
            }
        }
        return PageViewHolder(view)
    }

    /**
     * Returning the position gives every page its own view type, so onCreateViewHolder inflates
     * the matching layout and views are never reused across pages.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Pages are static layouts; nothing to bind
    }

    private class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
