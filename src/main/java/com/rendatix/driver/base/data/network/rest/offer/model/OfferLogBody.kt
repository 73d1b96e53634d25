/*
 * JSON body for the received, presented and rejected offer POSTs; both ids may be null.
 */
package com.rendatix.driver.base.data.network.rest.offer.model

import com.google.gson.annotations.SerializedName

data class OfferLogBody(
    @SerializedName("itinerary_id") val itineraryId: String?,
    @SerializedName("offer_uuid") val offerUuid: String?
)
