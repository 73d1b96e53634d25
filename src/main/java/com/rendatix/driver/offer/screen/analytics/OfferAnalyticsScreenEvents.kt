/*
 * Names the two offer screens, compact and expanded, reported for analytics through
 * AnalyticsScreenEvent's value property.
 */
package com.rendatix.driver.offer.screen.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

internal enum class OfferAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    OFFER("offer"),
    OFFER_EXPANDED("offer_expanded")
}
