/*
 * Lists offer lifecycle log events, each paired with the string logged as its parameter.
 */
package com.rendatix.driver.offer.data.model

enum class OfferLogs(val logParameter: String) {
    OFFER_RECEIVED("OfferReceived"),
    OFFER_PRESENTED("OfferPresented"),
    OFFER_PRESENTED_FOR_REAL("OfferPresentedForReal"),
    OFFER_REMOVED_FROM_QUEUE("OfferRemovedFromQueue"),
    OFFER_EXPIRED_REMOVED_FROM_QUEUE("OfferExpiredRemovedFromQueue"),
    OFFER_CLOSED("OfferClosed")
}
