package com.rendatix.driver.offer.data

/**
 * Represents the list of statuses of an offer
 */
enum class OfferLogs(val logParameter: String) {
    /**
     * Each constant carries the parameter value written to logs for that offer status.
     */
    OFFER_RECEIVED("OfferReceived"),
    OFFER_PRESENTED("OfferPresented"),
    OFFER_REMOVED_FROM_QUEUE("OfferRemovedFromQueue")
}
