/*
 * One-off updates for the pending points screen: finishing started, finished, failed, or order
 * gone. Each subclass defines equality by class alone, so payloads are ignored; OrderFinished(a)
 * equals OrderFinished(b), and both hash to the class hash.
 */
package com.rendatix.driverapp.features.pendingpoints

import com.rendatix.driverapp.data.model.FinishOrder

abstract class Event: OrderPendingPointsScreenUpdate() {

    class FinishingOrder : Event() {
        override fun equals(other: Any?): Boolean {
            return other is FinishingOrder
        }

        override fun hashCode(): Int {
            return FinishingOrder::class.java.hashCode()
        }
    }

    class OrderFinished(val finishOrder: FinishOrder?) : Event() {
        override fun equals(other: Any?): Boolean {
            return other is OrderFinished
        }

        override fun hashCode(): Int {
            return OrderFinished::class.java.hashCode()
        }
    }

    /**
     * errors holds the message text, yet two Error events with different text still compare equal.
     */
    class Error(val errors: String) : Event() {
        override fun equals(other: Any?): Boolean {
            return other is Error
        }

        override fun hashCode(): Int {
            return Error::class.java.hashCode()
        }
    }

    class Gone : Event() {
        override fun equals(other: Any?): Boolean {
            return other is Gone
        }

        override fun hashCode(): Int {
            return Gone::class.java.hashCode()
        }
    }
}
