/*
 * JSON body whose only field is written under the key rejected_by.
 */
package com.rendatix.driver.base.data.network.rest.offer.model

import com.google.gson.annotations.SerializedName

data class OfferRejectBody(
    @SerializedName("rejected_by") val rejectedBy: String
)
