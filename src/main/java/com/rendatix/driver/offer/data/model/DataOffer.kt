/*
 * Holds one offer's distances, waypoints, pricing, product, origin position, package count and
 * optional collection deadline. Its methods turn the raw distance floats and the deadline string
 * into display strings.
 */
package com.rendatix.driver.offer.data.model

import com.google.gson.annotations.JsonAdapter
import com.rendatix.driver.base.util.formatHoursWithTimezone
import com.rendatix.driver.base.util.formatMetersToKm
import com.rendatix.driver.base.util.parseDateISO8601UTC
import com.rendatix.driver.offer.data.CustomDataOfferDeserializer
import java.io.Serializable

/**
 * Gson builds instances through CustomDataOfferDeserializer rather than by reflection, so that
 * deserializer decides how each field gets filled.
 */
@JsonAdapter(value = CustomDataOfferDeserializer::class)
class DataOffer(
    val distance: Float,
    var routeDistance: Float = 0f,
    val type: OfferType?,
    val waypoints: List<Pair<String, String>>,
    val estimatedTimeOfArrival: Long,
    val pk: Int,
    val pricing: OfferPricing,
    val productType: OfferProductWrapper?,
    val originPosition: OfferOriginalPosition,
    val numberOfPackages: Int,
    val deadlineCollect: String? = null
) : Serializable {

    /**
     * Formats routeDistance, not distance. routeDistance is the only mutable field and is 0f
     * unless it is set after construction.
     */
    fun parseDistanceToRoute(): String = parseDistance(routeDistance)

    /**
     * Formats the distance field.
     */
    fun parseRouteDistance(): String = parseDistance(distance)

    /**
     * Parses the deadline as an ISO-8601 UTC time and formats its hours with a timezone. Returns
     * an empty string when deadlineCollect is null.
     */
    fun parseDeadlineCollect(): String = deadlineCollect?.let { dateTime ->
        formatHoursWithTimezone(parseDateISO8601UTC(dateTime))
    }.orEmpty()

    private fun parseDistance(distance: Float) = distance.formatMetersToKm()
}
