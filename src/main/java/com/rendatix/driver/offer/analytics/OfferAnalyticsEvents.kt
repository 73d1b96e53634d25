/*
 * Names the offer analytics events, from receipt and presentation to acceptance, rejection,
 * denial, acceptance errors and queueing, each with its reported string.
 */
package com.rendatix.driver.offer.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class OfferAnalyticsEvents(override val value: String) : AnalyticsEvent {
    OFFER_RECEIVED("offer_received"),
    OFFER_PRESENTED("offer_presented"),
    OFFER_ACCEPTED("offer_accepted"),
    OFFER_REJECTED("offer_rejected"),
    OFFER_DENIED("offer_denied"),
    OFFER_ACCEPTED_ERROR("offer_accepted_error"),
    OFFER_QUEUE_ADD("offer_queue_add");
}
