/*
 * Longitude and latitude of the offer's origin, kept Serializable.
 */
package com.rendatix.driver.offer.data.model

import java.io.Serializable

data class OfferOriginalPosition(
    val lng: Float,
    val lat: Float
) : Serializable
