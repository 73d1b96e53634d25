/*
 * Log texts for the ways an offer can end: closed, rejected or expired.
 */
package com.rendatix.driver.offer.data.model

enum class OfferRejectLogs(val logParameter: String) {
    OFFER_CLOSED("OfferClosed"),
    OFFER_REJECTED("OfferRejected"),
    OFFER_EXPIRED("OfferExpired")
}
