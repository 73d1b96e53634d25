/*
 * Models the offer screen's mode: accepting, rejecting or normal. Each subclass overrides at most
 * one flag, so isAccepting and isRejecting are never both true.
 */
package com.rendatix.driver.offer.screen.arch.action

internal sealed class OfferState {
    /**
     * Both flags default to false; NormalState keeps both defaults.
     */
    open val isAccepting = false
    open val isRejecting = false

    /**
     * Every instance of a subclass equals every other, so comparing two states checks only which
     * mode they are.
     */
    class AcceptingState : OfferState() {
        override val isAccepting = true

        override fun equals(other: Any?): Boolean = other is AcceptingState

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class RejectingState : OfferState() {
        override val isRejecting = true

        override fun equals(other: Any?): Boolean = other is RejectingState

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class NormalState : OfferState() {
        override fun equals(other: Any?): Boolean = other is NormalState

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
