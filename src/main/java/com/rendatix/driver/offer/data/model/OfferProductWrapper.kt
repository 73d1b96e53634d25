/*
 * Common product shape shared by OfferProduct constants and OfferProductUnMapped fallbacks.
 */
package com.rendatix.driver.offer.data.model

import java.io.Serializable

interface OfferProductWrapper : Serializable {
    val type: String
    val color: Int
    val textColor: Int
}
