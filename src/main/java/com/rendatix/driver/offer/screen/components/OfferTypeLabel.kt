/*
 * A TextView that renders an offer type as a colored pill, taking text, fill color, text color and
 * an optional leading icon from the OfferType, and hiding itself when there is no type.
 */
package com.rendatix.driver.offer.screen.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.enum_.OfferType
import com.rendatix.elke.widget.extension.gone

class OfferTypeLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * A null type calls gone() and returns without touching text or background; any later non-null
     * call sets VISIBLE again.
     */
    fun setOfferType(offerType: OfferType?) {
        if (offerType == null) {
            gone()
            return
        }

        text = offerType.type

        // mutate() gives this view its own drawable state, so the fill color does not recolor
        // other views that load label_product; the cast requires a shape drawable.
        val drawable: GradientDrawable =
            ContextCompat.getDrawable(context, R.drawable.label_product)!!.mutate() as GradientDrawable
        drawable.color = ColorStateList.valueOf(ContextCompat.getColor(context, offerType.color))

        setTextColor(ContextCompat.getColor(context, offerType.textColor))
        background = drawable
        visibility = View.VISIBLE
        // A zero resource means no icon; the icon is placed at the start edge.
        if (offerType.drawableRes != 0) {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.drawable_prime_padding)
            setCompoundDrawablesRelativeWithIntrinsicBounds(offerType.drawableRes, 0, 0, 0)
        }
    }
}
