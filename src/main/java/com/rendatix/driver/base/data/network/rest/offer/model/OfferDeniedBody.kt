/*
 * Gson body for offerDenied; adds denier and GPS mode to the same nullable ids as the log body.
 */
package com.rendatix.driver.base.data.network.rest.offer.model

import com.google.gson.annotations.SerializedName

data class OfferDeniedBody(
    @SerializedName("denied_by") val deniedBy: String,
    @SerializedName("gps_mode") val gpsMode: String,
    @SerializedName("itinerary_id") val itineraryId: String?,
    @SerializedName("offer_uuid") val offerUuid: String?
)
