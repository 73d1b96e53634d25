/*
 * Turns one Bag into the three values a bag row shows: a status icon based on how many of its
 * tasks are done, the last four characters of its id, and its task count. Equality and hash use
 * only these derived values, so diffs treat bags with matching display values as the same row.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist

import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.model.Bag
import com.rendatix.driverapp.data.model.Task

class BagListItem(private val bag: Bag) {

    val statusIcon: Int
    val shortBagId: String
    val packageCount: Int

    init {
        // An empty task list counts as all done and gets the ok icon; 0 means no icon.
        this.statusIcon = when {
            allTasksDone() -> R.drawable.ic_pickup_ok
            atLeastOneTaskDone() -> R.drawable.ic_pickup_warning
            else -> 0
        }
        this.shortBagId = bag.id.takeLast(4)
        this.packageCount = bag.tasks.size
    }

    private fun allTasksDone() = bag.tasks.all(Task::isDone)

    private fun atLeastOneTaskDone() = bag.tasks.any(Task::isDone)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> {
            other as BagListItem
            statusIcon == other.statusIcon &&
                    shortBagId == other.shortBagId &&
                    packageCount == other.packageCount
        }
    }

    override fun hashCode(): Int {
        val hashStatusIcon = 31 * statusIcon
        val hashBagId = hashStatusIcon + shortBagId.hashCode()
        return 31 * hashBagId + packageCount
    }
}
