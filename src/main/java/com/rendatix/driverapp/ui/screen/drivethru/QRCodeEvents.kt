/*
 * Results of a token request: success carries the token, failure its exception.
 */
package com.rendatix.driverapp.ui.screen.drivethru

sealed class QRCodeEvents {

    data class RequestTokenSuccessEvent(val token: String) : QRCodeEvents()
    data class RequestTokenFailureEvent(val exception: Exception) : QRCodeEvents()
}
