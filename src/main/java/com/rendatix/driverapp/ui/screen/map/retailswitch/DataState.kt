/*
 * Visible, not-loading retail switch state holding the checked flag; equality compares only
 * isChecked, and every DataState shares one hash code.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

data class DataState(override val isChecked: Boolean) : RetailSwitchState() {
    override val isVisible: Boolean = true

    override val isLoading: Boolean = false

    override fun equals(other: Any?): Boolean {
        return other is DataState && other.isChecked == isChecked
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DataState(isChecked=$isChecked)"
    }
}
