/*
 * Binds an OfferType to a TextView label: its type text, a rounded background tinted with its
 * colour, its text colour and, when it has one, a leading icon. A null type goes through gone()
 * instead.
 */
package com.rendatix.driver.offer.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.OfferType
import com.rendatix.elke.widget.extension.gone

class OfferTypeLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setOfferType(offerType: OfferType?) {
        if (offerType == null) {
            gone()
            return
        }
        text = offerType.type
        // mutate() gives this label its own copy of the shared label_product drawable, so tinting
        // it does not recolour other views that use the same resource.
        val corner = ContextCompat.getDrawable(context, R.drawable.label_product)!!
            .mutate() as GradientDrawable
        corner.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, offerType.color)
            )
        )
        setTextColor(ContextCompat.getColor(context, offerType.textColor))
        background = corner
        // Set explicitly so that a label hidden earlier for a null type shows again when it is
        // reused.
        visibility = View.VISIBLE
        if (offerType.drawableRes != 0) {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.drawable_prime_padding)
            setCompoundDrawablesRelativeWithIntrinsicBounds(offerType.drawableRes, 0, 0, 0)
        }
    }
}
