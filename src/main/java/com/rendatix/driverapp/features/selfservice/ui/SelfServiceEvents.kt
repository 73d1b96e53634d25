/*
 * Self-service UI events: open an offer by UUID, or show an error message.
 */
package com.rendatix.driverapp.features.selfservice.ui

sealed class SelfServiceEvents {
    data class OpenOfferEvent(val offerUuid: String) : SelfServiceEvents()
    data class ErrorEvent(val message: String) : SelfServiceEvents()
}
