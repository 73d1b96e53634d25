/*
 * Models an offer's action state as accepting, rejecting or neither. Each subtype turns on at most
 * one flag. Equality goes by class, so any two instances of the same state are equal.
 */
package com.rendatix.driver.offer.ui

sealed class OfferState {
    /**
     * Both flags default to false, and NormalState keeps both false.
     */
    open val isAccepting = false
    open val isRejecting = false

    class AcceptingState : OfferState() {
        override val isAccepting: Boolean = true

        override fun equals(other: Any?): Boolean = other is AcceptingState

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class RejectingState : OfferState() {
        override val isRejecting: Boolean = true

        override fun equals(other: Any?): Boolean = other is RejectingState

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class NormalState : OfferState() {

        override fun equals(other: Any?): Boolean = other is NormalState

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
