/*
 * Visible retail switch state shown while loading, carrying the checked flag; equals compares only
 * isChecked, and hashCode is shared by all LoadingState instances.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

data class LoadingState(override val isChecked: Boolean) : RetailSwitchState() {
    override val isVisible: Boolean = true

    override val isLoading: Boolean = true

    override fun equals(other: Any?): Boolean {
        return other is LoadingState && other.isChecked == isChecked
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "LoadingState(isChecked=$isChecked)"
    }
}
