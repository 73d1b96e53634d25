/*
 * Sealed base for retail switch states, with all three flags defaulting to false until overridden.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

sealed class RetailSwitchState {

    open val isVisible = false

    open val isChecked = false

    open val isLoading = false

}
