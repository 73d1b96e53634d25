/*
 * Hidden retail switch state; every instance is equal, and isChecked and isLoading keep the base
 * false.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

class DontShowState : RetailSwitchState() {
    override fun equals(other: Any?): Boolean {
        return other is DontShowState
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override val isVisible: Boolean = false
}
