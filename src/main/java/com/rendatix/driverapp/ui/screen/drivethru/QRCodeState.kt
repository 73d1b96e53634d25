/*
 * Screen state for the QR view, carrying only a loading flag.
 */
package com.rendatix.driverapp.ui.screen.drivethru

sealed class QRCodeState {
    open val isLoading: Boolean = false

    data class LoadingState(override val isLoading: Boolean) : QRCodeState()
}
