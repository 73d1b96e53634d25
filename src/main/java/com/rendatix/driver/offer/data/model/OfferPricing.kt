/*
 * Offer price strings. Only total is required, and the minimum and bonus values may be null.
 */
package com.rendatix.driver.offer.data.model

import java.io.Serializable

data class OfferPricing(
    val minValue: String?,
    val bonusValue: String?,
    val total: String
) : Serializable
