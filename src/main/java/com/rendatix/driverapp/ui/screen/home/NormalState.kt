/*
 * Non-loading home state whose equality and hash depend only on loadedOrder, which defaults to
 * false.
 */
package com.rendatix.driverapp.ui.screen.home

class NormalState(override val loadedOrder: Boolean = false) : HomeState() {

    override fun equals(other: Any?): Boolean {
        return other is NormalState && this.loadedOrder == other.loadedOrder
    }

    override fun hashCode(): Int {
        return this.loadedOrder.hashCode()
    }
}
