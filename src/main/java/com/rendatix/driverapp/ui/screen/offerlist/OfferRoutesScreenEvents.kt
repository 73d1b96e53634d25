/*
 * Fixed analytics screen names for the offer routes screen and the offer push.
 */
package com.rendatix.driverapp.ui.screen.offerlist

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class OfferRoutesScreenEvents(override val value: String) : AnalyticsScreenEvent {
    OFFER_ROUTES("offer_routes"),
    OFFER_PUSH("offer_push")
}
