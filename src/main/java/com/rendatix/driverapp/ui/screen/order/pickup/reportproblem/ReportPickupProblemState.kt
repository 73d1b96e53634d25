/*
 * Screen state that wraps each report Ack in an AckItem, keeping the Acks' order.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import com.rendatix.driverapp.legacy.model.Ack

class ReportPickupProblemState(reportAcks: List<Ack>) {

    val items: List<AckItem>

    init {
        items = reportAcks.map { AckItem(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ReportPickupProblemState

        // Equal item lists make equal states.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
