package com.rendatix.driver.base.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * By default there is no List<T> option on adapter construction.
 * This base adapter holds the list and the shared adapter logic.
 */
abstract class BaseRecyclerView<T>(list: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only through updateList, so item count and positions always read the list most
     * recently set.
     */
    var list: List<T> = list
        protected set

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate straight from it.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, list[position])
    }

    @LayoutRes
    abstract fun getLayoutId(position: Int, obj: T): Int

    /**
     * Creates the holder for a view inflated from the layout id passed as viewType
     */
    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)
    }

    /**
     * Every holder returned by getViewHolder must implement Binder<T>, or this cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(list[position])
    }

    /**
     * Redraws every row with no diff, so row animations are lost; works for empty lists too.
     */
    fun updateList(newList: List<T>) {
        list = newList
        notifyDataSetChanged()
    }

}
