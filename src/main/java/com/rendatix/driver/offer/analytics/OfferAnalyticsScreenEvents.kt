/*
 * Names the two analytics screens for offers, the plain and the expanded view.
 */
package com.rendatix.driver.offer.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class OfferAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    OFFER("offer"),
    OFFER_EXPANDED("offer_expanded")
}
