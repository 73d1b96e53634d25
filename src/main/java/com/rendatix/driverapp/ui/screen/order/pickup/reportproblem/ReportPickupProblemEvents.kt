package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

sealed class ReportPickupProblemEvents {

    /**
     * On confirmation, key goes to reportProblem; label becomes the dialog message.
     */
    data class ConfirmChoice(
            val key: Int,
            val label: String
    ) : ReportPickupProblemEvents()

    class Close : ReportPickupProblemEvents() {

        override fun equals(other: Any?) = other is Close

        // Equality depends only on the type; the hash stays per instance
        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

    }

}
