package com.rendatix.driver.offer.data

/**
 * Represents the log parameters of an offer that was closed, rejected or expired.
 */
enum class OfferRejectLogs(val logParameter: String) {
    /**
     * Each constant carries the parameter value logged when an offer ends this way.
     */
    OFFER_CLOSED("OfferClosed"),
    OFFER_REJECTED("OfferRejected"),
    OFFER_EXPIRED("OfferExpired")
}
