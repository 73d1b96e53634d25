/*
 * Wraps any given string as an analytics event value, without a fixed set of names.
 */
package com.rendatix.driverapp.ui.screen.offerlist

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

class OfferListEvents(override val value: String) : AnalyticsEvent
