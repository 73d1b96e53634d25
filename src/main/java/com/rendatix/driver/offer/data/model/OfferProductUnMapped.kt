/*
 * Fallback for labels with no OfferProduct match. It keeps the label and uses the corp background
 * color with white text.
 */
package com.rendatix.driver.offer.data.model

import com.rendatix.driver.offer.R

class OfferProductUnMapped(override val type: String): OfferProductWrapper {
    override val color: Int
        get() = R.color.offer_product_corp
    override val textColor: Int
        get() = R.color.white
}
