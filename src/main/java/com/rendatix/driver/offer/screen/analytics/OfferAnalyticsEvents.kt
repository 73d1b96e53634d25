/*
 * Names the offer analytics events, each constant exposing its lowercase snake_case string through
 * the overridden AnalyticsEvent value property.
 */
package com.rendatix.driver.offer.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

internal enum class OfferAnalyticsEvents(override val value: String) : AnalyticsEvent {
    OFFER_RECEIVED("offer_received"),
    OFFER_PRESENTED("offer_presented"),
    OFFER_ACCEPTED("offer_accepted"),
    OFFER_REJECTED("offer_rejected"),
    OFFER_DENIED("offer_denied")
}
