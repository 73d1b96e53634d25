/*
 * Maps each offer type's string to its background color, text color and optional drawable, and can
 * look up an entry from a string.
 */
package com.rendatix.driver.offer.data.model

import com.rendatix.driver.offer.R
import java.io.Serializable

enum class OfferType(val type: String,
                     val color: Int,
                     val textColor: Int,
                     val drawableRes: Int = 0) : Serializable {
    START("START", R.color.background_start, R.color.text_color),
    PRIME("PRIME", R.color.black, R.color.white, R.drawable.ic_helmet);

    companion object {
        /**
         * Lowercases both sides, so "prime" finds PRIME; returns null when no entry matches.
         */
        fun byType(type: String): OfferType? {
            return OfferType.values()
                    .find {
                        it.type.lowercase() == type.lowercase()
                    }
        }
    }
}
