/*
 * Maps each corner style to a dimension resource and converts it to a pixel radius. SQUARE uses 0
 * and returns 0 without any resource lookup.
 */
package com.rendatix.elke.widget

import android.content.res.Resources
import androidx.annotation.DimenRes
import com.rendatix.library.R

enum class CornerStyle(@DimenRes val dimension: Int) {
    SQUARE(0),
    ROUND_SMALL(R.dimen.all_cornerRadius),
    ROUND_LARGE(R.dimen.button_cornerRadius);

    fun getCornerDimen(resources: Resources) = if (dimension == 0) {
        0
    } else {
        resources.getDimensionPixelSize(dimension)
    }
}
