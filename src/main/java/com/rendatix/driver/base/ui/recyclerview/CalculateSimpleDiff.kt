package com.rendatix.driver.base.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * A common implementation of a DiffUtil.Callback used to handle adapter diff properly
 *
 * @param previousList Current list items shown in the recyclerview
 * @param newList Items used to update the adapter
 * @return A DiffUtil.DiffResult to be applied to the adapter
 */
fun <T> calculateSimpleDiff(previousList: List<T>, newList: List<T>): DiffUtil.DiffResult = DiffUtil.calculateDiff(
    object : DiffUtil.Callback() {
        // Identity and content both use equals, so an item whose fields changed counts as removed
        // and inserted, not updated.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            previousList[oldItemPosition] == newList[newItemPosition]

        // Sizes bound the positions DiffUtil passes to the comparisons above and below.
        override fun getOldListSize() = previousList.size

        override fun getNewListSize() = newList.size

        // Same check as areItemsTheSame, so a matched pair is never reported as changed.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            previousList[oldItemPosition] == newList[newItemPosition]
    }
)
